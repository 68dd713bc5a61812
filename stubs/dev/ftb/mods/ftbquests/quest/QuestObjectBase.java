// Stand-in for FTB Quests' QuestObjectBase, the parent of tasks and rewards: an id, a title it saves,
// syncs and edits, and the title it shows, cached until clearCachedData().
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class QuestObjectBase {
    private static long nextId = 1;

    public final long id = nextId++;
    public final Quest quest;
    public String title = "";
    private Component cachedTitle;

    protected QuestObjectBase(Quest quest) {
        this.quest = quest;
    }

    public void writeData(CompoundTag nbt) {
        nbt.m_128359_("title", title);
    }

    public void readData(CompoundTag nbt) {
        title = nbt.m_128461_("title");
    }

    public void writeNetData(FriendlyByteBuf buffer) {
        buffer.m_130070_(title);
    }

    public void readNetData(FriendlyByteBuf buffer) {
        title = buffer.m_130277_();
    }

    public void getConfig(ConfigGroup config) {
        config.addString("title", title, v -> {
            title = v;
            clearCachedData();
        }, "");
    }

    public abstract MutableComponent getAltTitle();

    public abstract Icon getAltIcon();

    /** The title set on this object, else its alternative title. */
    public Component getTitle() {
        if (cachedTitle == null) {
            cachedTitle = title.isEmpty() ? getAltTitle() : Component.m_237113_(title);
        }
        return cachedTitle;
    }

    public void clearCachedData() {
        cachedTitle = null;
    }
}
