// Stand-in for FTB Quests' Quest: holds its tasks and rewards.
package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;

public class Quest {
    public final List<Task> tasks = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
}
