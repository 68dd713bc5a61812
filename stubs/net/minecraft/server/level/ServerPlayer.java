// Stand-in for Minecraft's server-side player: keeps what the server sends it, for the host to read back.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

public class ServerPlayer {
    public final List<Object> received = new ArrayList<>();
}
