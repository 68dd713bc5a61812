// Example host, standing in for Forge and FTB Quests: loads the mod, lets a quest maker set up one of each
// of its task and reward types, saves, loads and syncs them, runs a player's ticks and claims the rewards.
package example;

import com.fennozo.FennoZo;
import com.fennozo.quest.task.StatusTask;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.ConfigValue;
import dev.ftb.mods.ftbquests.net.DisplayRewardToastMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskTypes;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleServer {
    /** What the quest maker types into each editor entry, by the entry's name key. */
    static final Map<String, Object> EDITS = Map.of("fennozo.task.ep.target", 5000L, "fennozo.task.skill.id", "tensura:sage",
        "fennozo.task.status.type", StatusTask.PlayerStatus.DEMON_LORD_SEED, "fennozo.reward.ep.amount", 1001L,
        "fennozo.reward.skill.id", "tensura:great_sage");

    public static void main(String[] args) {
        new FennoZo();
        // Forge fires the common setup event itself while loading mods; here it is posted by hand,
        // once, after the mod is built, and the type maps read below are expected to be filled by
        // then.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        ManasSkill sage = new ManasSkill("Sage", null);
        ManasSkill greatSage = new ManasSkill("Great Sage", new ResourceLocation("tensura", "textures/skill/great_sage.png"));
        SkillAPI.getSkillRegistry().register(new ResourceLocation("tensura", "sage"), sage);
        SkillAPI.getSkillRegistry().register(new ResourceLocation("tensura", "great_sage"), greatSage);

        Quest quest = new Quest();
        TaskTypes.TYPES.values().forEach(type -> quest.tasks.add(edit(type.createTask(quest))));
        RewardTypes.TYPES.values().forEach(type -> quest.rewards.add(edit(type.createReward(quest))));
        List<QuestObjectBase> objects = new ArrayList<>(quest.tasks);
        objects.addAll(quest.rewards);
        for (QuestObjectBase object : objects) {
            QuestObjectBase copy = object instanceof Task task ? task.getType().createTask(quest)
                : ((Reward) object).getType().createReward(quest);
            CompoundTag nbt = new CompoundTag();
            object.writeData(nbt);
            copy.readData(nbt);
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            copy.writeNetData(buffer);
            copy.readNetData(buffer);
            System.out.printf("\"%s\", icon %s; saved, loaded and synced: \"%s\"%n", object.getTitle().getString(),
                object.getAltIcon(), copy.getTitle().getString());
        }

        ServerPlayer player = new ServerPlayer();
        TensuraPlayerCapability cap = TensuraPlayerCapability.attach(player);
        TeamData team = new TeamData();
        // A server runs 20 ticks a second; this loop drives 120 ticks of one player directly, with
        // no world.
        for (int tick = 1; tick <= 120; tick++) {
            cap.baseMagicule = cap.magicule = cap.baseAura = cap.aura = tick * 25; // the player grows
            TensuraEPCapability.updateEP(player);
            cap.demonLordSeed = tick >= 90;
            if (tick == 40) {
                SkillUtils.learnSkill(player, sage);
            }
            for (Task task : quest.tasks) {
                if (tick % task.autoSubmitOnPlayerTick() == 0) {
                    task.submitTask(team, player, ItemStack.EMPTY);
                    System.out.printf("tick %d: %s %s / %s%s%n", tick, task.getTitle().getString(),
                        task.formatProgress(team, team.getProgress(task)), task.formatMaxProgress(),
                        team.isCompleted(task) ? " (complete)" : "");
                }
            }
        }

        for (Reward reward : quest.rewards) {
            reward.claim(player, true);
            Object toast = player.received.get(player.received.size() - 1);
            System.out.printf("claimed [%s], toast: %s%n", reward.getButtonText(), ((DisplayRewardToastMessage) toast).text.getString());
        }
        System.out.printf("the player now has %.1f EP and knows Great Sage: %s%n", TensuraEPCapability.getEP(player),
            SkillUtils.hasSkill(player, greatSage));
    }

    @SuppressWarnings("unchecked")
    static <T extends QuestObjectBase> T edit(T object) {
        ConfigGroup config = new ConfigGroup();
        object.getConfig(config);
        config.entries.stream().filter(entry -> entry.nameKey != null && EDITS.containsKey(entry.nameKey))
            .forEach(entry -> ((ConfigValue<Object>) entry).apply(EDITS.get(entry.nameKey)));
        return object;
    }
}
