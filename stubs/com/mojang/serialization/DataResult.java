// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

/**
 * Always holds a value here, while the real DataResult can carry an error.
 */
public record DataResult<R>(R getOrThrow) {
}
