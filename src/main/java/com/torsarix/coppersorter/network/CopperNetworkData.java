package com.torsarix.coppersorter.network;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1792;
import net.minecraft.class_18;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * One stored network per server. Each item maps to at most one chest across all dimensions, so
 * sorting an item always targets that single location.
 */
public class CopperNetworkData extends class_18 {
    // Le réseau : Item -> Où est-il stocké (Dimension + Position du coffre) ?
    private final Map<class_1792, TargetLocation> network = new HashMap<>();

    /**
     * Both fields must be non-null because equals dereferences them. Two instances with the same
     * dimension and position are equal and hash the same.
     */
    public static class TargetLocation {
        public final class_5321<class_1937> dimension;
        public final class_2338 pos;

        public TargetLocation(class_5321<class_1937> dimension, class_2338 pos) {
            this.dimension = dimension;
            this.pos = pos;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TargetLocation that = (TargetLocation) o;
            return dimension.equals(that.dimension) && pos.equals(that.pos);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dimension, pos);
        }
    }

    // --- API PUBLIQUE ---

    // Enregistre un item s'il n'existe pas encore
    public boolean registerPanel(class_1792 item, class_5321<class_1937> dimension, class_2338 chestPos) {
        // The first registration wins. A second panel for the same item is refused, even at the
        // same location, and the map stays unchanged.
        if (network.containsKey(item)) {
            return false; // L'item existe déjà !
        }
        network.put(item, new TargetLocation(dimension, chestPos));
        // This is called only after a real change, so a refused registration does not flag the
        // state for saving.
        method_80();
        return true;
    }

    // Supprime un item du réseau s'il est bien lié à cette position
    public void removePanel(class_1792 item, class_5321<class_1937> dimension, class_2338 pos) {
        TargetLocation current = network.get(item);
        // The item is unlinked only when both dimension and position match. Removing a panel whose
        // registration was refused then leaves the other chest linked.
        if (current != null && current.dimension.equals(dimension) && current.pos.equals(pos)) {
            network.remove(item);
            method_80();
        }
    }

    /**
     * Returns null when no chest is registered for the item.
     */
    public TargetLocation getLocation(class_1792 item) {
        return network.get(item);
    }

    // --- SAUVEGARDE (NBT) ---

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        for (Map.Entry<class_1792, TargetLocation> entry : network.entrySet()) {
            class_2487 tag = new class_2487();

            class_2960 itemId = class_7923.field_41178.method_10221(entry.getKey());

            tag.method_10582("Item", itemId.toString());

            tag.method_10582("Dimension", entry.getValue().dimension.method_29177().toString());

            // The position is packed into one long. fromNbt unpacks it with the matching call.
            tag.method_10544("Pos", entry.getValue().pos.method_10063());
            list.add(tag);
        }
        nbt.method_10566("Network", list);
        return nbt;
    }

    public static CopperNetworkData fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        CopperNetworkData data = new CopperNetworkData();
        // 9 is the NBT list type and 10 the compound type. A save without the key loads as an
        // empty network.
        if (nbt.method_10573("Network", 9)) {
            class_2499 list = nbt.method_10554("Network", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_10602(i);

                class_2960 itemId = class_2960.method_60654(tag.method_10558("Item"));

                // On cherche l'item. Si l'item n'existe plus (mod supprimé), on ignore cette entrée
                class_1792 item = class_7923.field_41178.method_10223(itemId);

                class_5321<class_1937> dimension = class_5321.method_29179(
                        class_7924.field_41223, // Le registre des dimensions
                        class_2960.method_60654(tag.method_10558("Dimension"))
                );

                class_2338 pos = class_2338.method_10092(tag.method_10537("Pos"));

                // On vérifie que l'item n'est pas AIR
                if (item != null && item != class_1802.field_8162) {
                    // If the saved list repeats an item, the later entry overwrites the earlier
                    // one.
                    data.network.put(item, new TargetLocation(dimension, pos));
                }
            }
        }
        return data;
    }

    // Crée le lien entre la classe et le monde
    public static CopperNetworkData getServerState(MinecraftServer server) {
        // On récupère le gestionnaire de données de l'overworld (les données sont partagées)
        class_26 stateManager = server.method_3847(class_1937.field_25179).method_17983();

        // On définit comment créer la donnée si elle n'existe pas (new)
        // et comment la lire si elle existe (fromNbt)
        // Le troisième argument (type de conversion des données) n'est pas utilisé ici.
        class_18.class_8645<CopperNetworkData> type = new class_18.class_8645<>(
                CopperNetworkData::new,
                CopperNetworkData::fromNbt,
                null
        );

        // On demande au gestionnaire d'aller chercher/créer notre objet
        // "coppersorter_network" est le nom du fichier de sauvegarde (coppersorter_network.dat)
        return stateManager.method_17924(type, "coppersorter_network");
    }

}
