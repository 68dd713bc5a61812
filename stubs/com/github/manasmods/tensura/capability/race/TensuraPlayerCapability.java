// Stand-in for Tensura's player capability: a player's magicule, aura and status flags, attached and set
// by the host.
package com.github.manasmods.tensura.capability.race;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;

/**
 * Capabilities live in a weak map keyed by player and filled only by attach, so without one
 * getFrom is empty and each flag check gives false.
 */
public class TensuraPlayerCapability implements ITensuraPlayerCapability {
    private static final Map<ServerPlayer, TensuraPlayerCapability> PLAYERS = new WeakHashMap<>();

    public double baseMagicule;
    public double magicule;
    public double baseAura;
    public double aura;
    public boolean demonLordSeed;
    public boolean trueDemonLord;
    public boolean heroEgg;
    public boolean trueHero;
    public boolean spiritualForm;
    public boolean blessed;

    /** Host side: gives the player this capability. */
    public static TensuraPlayerCapability attach(ServerPlayer player) {
        return PLAYERS.computeIfAbsent(player, p -> new TensuraPlayerCapability());
    }

    /** Empty for a player without the capability. */
    public static Optional<TensuraPlayerCapability> getFrom(ServerPlayer player) {
        return Optional.ofNullable(PLAYERS.get(player));
    }

    /** Sends the player's capability to that player; nothing for a player without one. */
    public static void sync(ServerPlayer player) {
        // Sends no packet in this stub: the capability is only added to the player's received
        // list.
        getFrom(player).ifPresent(player.received::add);
    }

    public static boolean isDemonLordSeed(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.demonLordSeed).orElse(false);
    }

    public static boolean isTrueDemonLord(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.trueDemonLord).orElse(false);
    }

    public static boolean isHeroEgg(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.heroEgg).orElse(false);
    }

    public static boolean isTrueHero(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.trueHero).orElse(false);
    }

    public static boolean isSpiritualForm(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.spiritualForm).orElse(false);
    }

    public static boolean isBlessed(ServerPlayer player) {
        return getFrom(player).map(cap -> cap.blessed).orElse(false);
    }

    @Override
    public double getBaseMagicule() {
        return baseMagicule;
    }

    @Override
    public void setBaseMagicule(double value, ServerPlayer player) {
        baseMagicule = value;
    }

    @Override
    public void setMagicule(double value) {
        magicule = value;
    }

    @Override
    public double getBaseAura() {
        return baseAura;
    }

    @Override
    public void setBaseAura(double value, ServerPlayer player) {
        baseAura = value;
    }

    @Override
    public void setAura(double value) {
        aura = value;
    }
}
