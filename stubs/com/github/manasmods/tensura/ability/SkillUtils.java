// Stand-in for Tensura's SkillUtils: the skills each player has learned.
package com.github.manasmods.tensura.ability;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.github.manasmods.manascore.api.skills.ManasSkill;

import net.minecraft.server.level.ServerPlayer;

public class SkillUtils {
    private static final Map<ServerPlayer, Set<ManasSkill>> LEARNED = new WeakHashMap<>();

    /** False when the player already has the skill. */
    public static boolean learnSkill(ServerPlayer player, ManasSkill skill) {
        return LEARNED.computeIfAbsent(player, p -> new HashSet<>()).add(skill);
    }

    public static boolean hasSkill(ServerPlayer player, ManasSkill skill) {
        return LEARNED.getOrDefault(player, Set.of()).contains(skill);
    }
}
