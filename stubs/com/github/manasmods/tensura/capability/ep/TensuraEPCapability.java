// Stand-in for Tensura's EP capability: each player's EP and majin and chaos flags, set by the host.
package com.github.manasmods.tensura.capability.ep;

import java.util.Map;
import java.util.WeakHashMap;

import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import net.minecraft.server.level.ServerPlayer;

public class TensuraEPCapability {
    private static final Map<ServerPlayer, TensuraEPCapability> PLAYERS = new WeakHashMap<>();

    public double ep;
    public boolean majin;
    public boolean chaos;

    /** Host side: the player's EP capability, which every player has. */
    public static TensuraEPCapability get(ServerPlayer player) {
        return PLAYERS.computeIfAbsent(player, p -> new TensuraEPCapability());
    }

    public static double getEP(ServerPlayer player) {
        return get(player).ep;
    }

    /** EP becomes the player's magicule plus aura; a player with no race capability keeps its EP. */
    public static void updateEP(ServerPlayer player) {
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> get(player).ep = cap.magicule + cap.aura);
    }

    public static boolean isMajin(ServerPlayer player) {
        return get(player).majin;
    }

    public static boolean isChaos(ServerPlayer player) {
        return get(player).chaos;
    }
}
