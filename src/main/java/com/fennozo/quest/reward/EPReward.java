/*
 * FTB Quests reward that raises a Tensura player's energy points by splitting the configured
 * amount evenly between base magicule and base aura. The amount lives in the single field ep,
 * which is saved to NBT, mirrored over the network and edited through the client config screen.
 * claim runs on the server, syncs the capability and optionally sends a toast. formatEP shortens
 * the amount for the title, the button text and the toast.
 */
package com.fennozo.quest.reward;

import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbquests.net.DisplayRewardToastMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.reward.RewardType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EPReward extends Reward {
    /**
     * Amount granted per claim; defaults to 1000, and the config editor keeps it at 1 or more.
     */
    public long ep = 1000;

    public EPReward(Quest quest) {
        super(quest);
    }

    public EPReward(Quest quest, long ep) {
        super(quest);
        this.ep = ep;
    }

    @Override
    public RewardType getType() {
        return FennoZoRewardTypes.EP;
    }

    @Override
    public void writeData(CompoundTag nbt) {
        super.writeData(nbt);
        nbt.m_128356_("ep", ep);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        ep = nbt.m_128454_("ep");
    }

    @Override
    public void writeNetData(FriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        // Written and read as a single long after the base fields, so writeNetData and readNetData
        // must keep the same order.
        buffer.m_130103_(ep);
    }

    @Override
    public void readNetData(FriendlyByteBuf buffer) {
        super.readNetData(buffer);
        ep = buffer.m_130258_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void getConfig(ConfigGroup config) {
        super.getConfig(config);
        config.addLong("ep", ep, v -> { ep = v; clearCachedData(); }, 1000, 1, Long.MAX_VALUE).setNameKey("fennozo.reward.ep.amount");
    }

    @Override
    public void claim(ServerPlayer player, boolean notify) {
        // Give half as Magicule and half as Aura
        double half = ep / 2.0;
        // An odd amount splits into fractional halves because the division is done in double, e.g.
        // 1001 gives 500.5 to each pool.
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> {
            cap.setBaseMagicule(cap.getBaseMagicule() + half, player);
            // Current magicule is set to the new base, so claiming also refills the pool to full;
            // aura is handled the same way below.
            cap.setMagicule(cap.getBaseMagicule());
            cap.setBaseAura(cap.getBaseAura() + half, player);
            cap.setAura(cap.getBaseAura());
        });
        // Sync and EP recalculation run after the capability edits so that clients and the EP
        // total reflect the new bases.
        TensuraPlayerCapability.sync(player);
        TensuraEPCapability.updateEP(player);
        if (notify) {
            new DisplayRewardToastMessage(id,
                Component.m_237115_("fennozo.reward.ep").m_130946_(": ")
                    .m_7220_(Component.m_237113_("+" + formatEP(ep)).m_130940_(ChatFormatting.GOLD)),
                Color4I.EMPTY).sendTo(player);
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public MutableComponent getAltTitle() {
        return Component.m_237115_("fennozo.reward.ep").m_130946_(": ")
            .m_7220_(Component.m_237113_("+" + formatEP(ep)).m_130940_(ChatFormatting.GOLD));
    }

    @OnlyIn(Dist.CLIENT)
    public String getButtonText() {
        return "+" + formatEP(ep);
    }

    private String formatEP(long ep) {
        // Example: 999 stays "999", 1500 becomes "1.5K", 2500000 becomes "2.50M"; String.format
        // uses the default locale, so the decimal separator can differ.
        if (ep >= 1000000) {
            return String.format("%.2fM", ep / 1000000.0);
        } else if (ep >= 1000) {
            return String.format("%.1fK", ep / 1000.0);
        }
        return String.valueOf(ep);
    }
}
