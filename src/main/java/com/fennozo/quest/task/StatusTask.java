/*
 * Defines a quest task that completes once a player holds a chosen Tensura status, such as being a
 * majin or a true hero. The selected status lives in one field that is saved to NBT, sent over the
 * network and edited in the config screen, always as its string id. The player-tick hook calls
 * submitTask, which checks the status through the capability helpers and sets full progress on the
 * first success.
 */
package com.fennozo.quest.task;

import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.NameMap;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskType;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StatusTask extends Task {
    /**
     * Each constant pairs a stable string id, used for saving and syncing, with a translation key,
     * used for config labels and the task title.
     */
    public enum PlayerStatus {
        MAJIN("majin", "fennozo.status.majin"),
        CHAOS("chaos", "fennozo.status.chaos"),
        DEMON_LORD_SEED("demon_lord_seed", "fennozo.status.demon_lord_seed"),
        TRUE_DEMON_LORD("true_demon_lord", "fennozo.status.true_demon_lord"),
        HERO_EGG("hero_egg", "fennozo.status.hero_egg"),
        TRUE_HERO("true_hero", "fennozo.status.true_hero"),
        SPIRITUAL_FORM("spiritual_form", "fennozo.status.spiritual_form"),
        BLESSED("blessed", "fennozo.status.blessed");

        private final String id;
        private final String translationKey;

        PlayerStatus(String id, String translationKey) {
            this.id = id;
            this.translationKey = translationKey;
        }

        public String getId() { return id; }
        public String getTranslationKey() { return translationKey; }

        /**
         * Scans the constants linearly; an unknown or null id, e.g. "hero", matches nothing,
         * because equals returns false for null, and falls back to MAJIN instead of failing.
         */
        public static PlayerStatus fromId(String id) {
            for (PlayerStatus type : values()) {
                if (type.id.equals(id)) {
                    return type;
                }
            }

            return MAJIN;
        }

        /**
         * Returns the ids in declaration order.
         */
        public static List<String> getIds() {
            return Arrays.stream(values()).map(PlayerStatus::getId).toList();
        }
    }

    private static final String DEFAULT_ICON = "fennozo:textures/ftb/identity.png";

    /**
     * Defaults to MAJIN; replaced by the config callback and by both read methods.
     */
    public PlayerStatus status = PlayerStatus.MAJIN;
    public StatusTask(Quest quest) { super(quest); }

    @Override
    public TaskType getType() { return FennoZoTaskTypes.STATUS; }

    @Override
    public long getMaxProgress() { return 1; }

    @OnlyIn(Dist.CLIENT)
    public Icon getAltIcon() { return new ImageIcon(new ResourceLocation(DEFAULT_ICON)); }

    @Override
    public void writeData(CompoundTag nbt) {
        super.writeData(nbt);
        // Storing the id rather than the ordinal keeps saved tasks valid if constants are
        // reordered.
        nbt.m_128359_("status", this.status.getId());
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        // Clears cached data so nothing derived from the previous status stays stale.
        this.status = PlayerStatus.fromId(nbt.m_128461_("status"));
        clearCachedData();
    }

    @Override
    public void writeNetData(FriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        // Must be written in the same position that readNetData reads it, after the superclass
        // data.
        buffer.m_130070_(this.status.getId());
    }

    @Override
    public void readNetData(FriendlyByteBuf buffer) {
        super.readNetData(buffer);
        this.status = PlayerStatus.fromId(buffer.m_130277_());
        clearCachedData();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void getConfig(ConfigGroup config) {
        super.getConfig(config);
        // Builds an enum picker that defaults to MAJIN and labels each entry through its
        // translation key; the callback updates the field and clears cached data.
        config.addEnum(
                "status",
                this.status,
                value -> {
                    this.status = value;
                    clearCachedData();
                },
                NameMap.of(PlayerStatus.MAJIN, PlayerStatus.values())
                        .nameKey((entry) -> entry.getTranslationKey())
                        .create()
        ).setNameKey("fennozo.task.status.type");
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public MutableComponent getAltTitle() {
        // Produces a title such as the task label, ": ", then the status name in gold, e.g.
        // "Status: True Hero".
        return Component.m_237115_("fennozo.task.status")
                .m_130946_(": ")
                .m_7220_(Component.m_237115_(this.status.getTranslationKey()).m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public int autoSubmitOnPlayerTick() { return 20; }

    @Override
    public void submitTask(TeamData teamData, ServerPlayer player, ItemStack craftedItem) {
        // Skipping completed tasks avoids rechecking capabilities and rewriting progress on every
        // interval.
        if (teamData.isCompleted(this)) {
            return;
        }

        if (!checkStatus(player)) {
            return;
        }

        // Progress 1 equals getMaxProgress, so a single passing check completes the task.
        teamData.setProgress(this, 1);
    }

    private boolean checkStatus(ServerPlayer player) {
        // The switch expression covers all eight constants; adding a constant without a case here
        // stops compilation.
        return switch(this.status) {
            case MAJIN -> TensuraEPCapability.isMajin(player);
            case CHAOS -> TensuraEPCapability.isChaos(player);
            case DEMON_LORD_SEED -> TensuraPlayerCapability.isDemonLordSeed(player);
            case TRUE_DEMON_LORD -> TensuraPlayerCapability.isTrueDemonLord(player);
            case HERO_EGG -> TensuraPlayerCapability.isHeroEgg(player);
            case TRUE_HERO -> TensuraPlayerCapability.isTrueHero(player);
            case SPIRITUAL_FORM -> TensuraPlayerCapability.isSpiritualForm(player);
            case BLESSED -> TensuraPlayerCapability.isBlessed(player);
        };
    }
}
