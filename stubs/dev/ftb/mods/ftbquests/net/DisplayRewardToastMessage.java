// Stand-in for FTB Quests' toast message: sent to a player when a reward is claimed.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class DisplayRewardToastMessage {
    public final long id;
    public final Component text;
    public final Icon icon;

    public DisplayRewardToastMessage(long id, Component text, Icon icon) {
        this.id = id;
        this.text = text;
        this.icon = icon;
    }

    public void sendTo(ServerPlayer player) {
        player.received.add(this);
    }
}
