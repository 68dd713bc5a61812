// Stand-in for FTB Quests' TeamData: a team's progress in each task.
package dev.ftb.mods.ftbquests.quest;

import java.util.HashMap;
import java.util.Map;

import dev.ftb.mods.ftbquests.quest.task.Task;

public class TeamData {
    private final Map<Long, Long> progress = new HashMap<>();

    public long getProgress(Task task) {
        return progress.getOrDefault(task.id, 0L);
    }

    public void setProgress(Task task, long value) {
        progress.put(task.id, value);
    }

    public boolean isCompleted(Task task) {
        return getProgress(task) >= task.getMaxProgress();
    }
}
