// Stand-in for Tensura's player capability interface: base and current magicule and aura.
package com.github.manasmods.tensura.capability.race;

import net.minecraft.server.level.ServerPlayer;

public interface ITensuraPlayerCapability {
    double getBaseMagicule();

    void setBaseMagicule(double value, ServerPlayer player);

    void setMagicule(double value);

    double getBaseAura();

    void setBaseAura(double value, ServerPlayer player);

    void setAura(double value);
}
