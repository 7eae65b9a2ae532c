// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and creates the entrypoints it names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	/**
	 * Creates new instances on every call and accepts only plain class names; Fabric Loader
	 * creates each entrypoint once.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
					JsonElement declared = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").get(key);
					for (JsonElement name : declared == null ? List.<JsonElement>of() : declared.getAsJsonArray()) {
						entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot load the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
