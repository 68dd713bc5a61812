/*
 * JUnit 5 tests that load the mod once into the stub host, then create each of its quest task and
 * reward types through the host's type maps and check them against the stub Tensura capabilities.
 * The helpers build objects the way the host does (create, copy), submit a task and read
 * completion back from TeamData, and collect the reward toasts a player was sent. The type maps,
 * skill registry and per-player capability maps are static and shared by all tests, so each test
 * makes its own players, team data and quest objects; only the Sage skill from load() is common.
 * load() posts the common setup event before any test, and every test expects the types to be
 * registered by then.
 */
package com.fennozo;

import static org.junit.jupiter.api.Assertions.*;

import com.fennozo.quest.reward.EPReward;
import com.fennozo.quest.reward.SkillReward;
import com.fennozo.quest.task.EPTask;
import com.fennozo.quest.task.SkillTask;
import com.fennozo.quest.task.StatusTask;
import com.fennozo.quest.task.StatusTask.PlayerStatus;
import com.github.manasmods.manascore.api.skills.ManasSkill;
import com.github.manasmods.manascore.api.skills.SkillAPI;
import com.github.manasmods.tensura.ability.SkillUtils;
import com.github.manasmods.tensura.capability.ep.TensuraEPCapability;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;

import dev.ftb.mods.ftblibrary.config.ConfigGroup;
import dev.ftb.mods.ftblibrary.config.NameMap;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;
import dev.ftb.mods.ftbquests.net.DisplayRewardToastMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskTypes;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FennoZoTest {
    /**
     * Its icon is null, and ManasSkill does not override equals, so the skill tests find it by
     * identity with this same instance.
     */
    static final ManasSkill SAGE = new ManasSkill("Sage", null);

    @BeforeAll
    static void load() {
        // Fixes the default locale so the expected strings such as "1.0K" and "2.35M" do not
        // depend on the machine's locale.
        Locale.setDefault(Locale.ROOT);
        // Built before the setup event is posted on the next line, so whatever it registers on the
        // mod event bus is in place to receive that event.
        new FennoZo();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        // Registered under the id the skill tests and rewards use, while "tensura:nope" is never
        // registered and so acts as the unknown id.
        SkillAPI.getSkillRegistry().register(new ResourceLocation("tensura:sage"), SAGE);
    }

    /** A new task or reward of the mod's type with this path, as the host creates it. */
    @SuppressWarnings("unchecked")
    static <T extends QuestObjectBase> T create(String kind, String path) {
        // Any kind other than "task" is treated as a reward; an unregistered path makes the map
        // lookup return null and the create call throw, and a wrong pairing with the caller's
        // variable type fails as a ClassCastException at the caller.
        ResourceLocation id = new ResourceLocation("fennozo", path);
        return (T) (kind.equals("task") ? TaskTypes.TYPES.get(id).createTask(new Quest()) : RewardTypes.TYPES.get(id).createReward(new Quest()));
    }

    static boolean submit(Task task, TeamData team, ServerPlayer player) {
        // These tasks take no crafted item, so EMPTY is passed; TeamData then counts the task
        // complete once its progress reaches getMaxProgress().
        task.submitTask(team, player, ItemStack.EMPTY);
        return team.isCompleted(task);
    }

    static List<String> toasts(ServerPlayer player) {
        // The player's received list also holds capabilities added by sync, so only toast messages
        // are kept, each rendered as "<reward id> <text>" to check both which reward sent it and
        // what it said.
        return player.received.stream().filter(DisplayRewardToastMessage.class::isInstance)
            .map(toast -> ((DisplayRewardToastMessage) toast).id + " " + ((DisplayRewardToastMessage) toast).text.getString()).toList();
    }

    @Test
    void setupRegistersEachTypeWithTheModsClass() {
        // Both maps are LinkedHashMaps, so this string also fixes registration order: tasks ep,
        // skill, status, then rewards ep, skill.
        assertEquals("[fennozo:ep, fennozo:skill, fennozo:status] [fennozo:ep, fennozo:skill]", TaskTypes.TYPES.keySet() + " " + RewardTypes.TYPES.keySet());
        // Each provider must give the mod's own class, which the other tests cast to.
        assertEquals(List.of(EPTask.class, SkillTask.class, StatusTask.class, EPReward.class, SkillReward.class), List.of(create("task", "ep"),
            create("task", "skill"), create("task", "status"), create("reward", "ep"), create("reward", "skill")).stream().map(Object::getClass).toList());
    }

    @Test
    void epTaskFollowsWholeEpUpToTargetAndNeverFalls() {
        EPTask task = create("task", "ep");
        TeamData team = new TeamData();
        ServerPlayer player = new ServerPlayer();
        // 999.9 EP must give progress 999, and a later drop to 10 must leave it at 999: progress
        // follows the whole part of EP and is never lowered.
        for (double ep : new double[] {999.9, 10}) {
            TensuraEPCapability.get(player).ep = ep;
            assertFalse(submit(task, team, player));
            assertEquals(999, team.getProgress(task));
        }
        // 5000 is past the default target of 1000, so progress must stop at 1000, and only then is
        // the task complete.
        TensuraEPCapability.get(player).ep = 5000;
        assertTrue(submit(task, team, player));
        assertEquals(1000, team.getProgress(task));
    }

    @Test
    void skillTaskCompletesOnlyForAKnownSkillThePlayerHas() {
        ServerPlayer player = new ServerPlayer();
        // Only this player learns Sage; the fresh player on the second assertion has no skills, so
        // that submit must fail for every id.
        SkillUtils.learnSkill(player, SAGE);
        // A registered id, a well-formed but unregistered id, and one that is no valid resource
        // location (space and capitals); only the first may complete, and none may throw.
        for (String id : List.of("tensura:sage", "tensura:nope", "Bad Id")) {
            SkillTask task = create("task", "skill");
            task.skillId = id;
            // A new TeamData for each submit keeps earlier progress out of the result.
            assertEquals(id.equals("tensura:sage"), submit(task, new TeamData(), player), id);
            assertFalse(submit(task, new TeamData(), new ServerPlayer()), id);
        }
    }

    @Test
    void statusTaskCompletesOnlyFromItsOwnFlag() {
        // Each round sets exactly one flag on a new player and checks every status, so only the
        // task asking for that flag may complete; the race capability is attached even for MAJIN
        // and CHAOS, so a missing capability is not why the others fail.
        for (PlayerStatus flag : PlayerStatus.values()) {
            ServerPlayer player = new ServerPlayer();
            TensuraEPCapability ep = TensuraEPCapability.get(player);
            TensuraPlayerCapability cap = TensuraPlayerCapability.attach(player);
            switch (flag) {
                case MAJIN -> ep.majin = true;
                case CHAOS -> ep.chaos = true;
                case DEMON_LORD_SEED -> cap.demonLordSeed = true;
                case TRUE_DEMON_LORD -> cap.trueDemonLord = true;
                case HERO_EGG -> cap.heroEgg = true;
                case TRUE_HERO -> cap.trueHero = true;
                case SPIRITUAL_FORM -> cap.spiritualForm = true;
                case BLESSED -> cap.blessed = true;
            }
            for (PlayerStatus wanted : PlayerStatus.values()) {
                StatusTask task = create("task", "status");
                task.status = wanted;
                assertEquals(flag == wanted, submit(task, new TeamData(), player), flag + " for " + wanted);
            }
        }
    }

    @Test
    void epRewardSplitsRefillsRecomputesAndToasts() {
        ServerPlayer player = new ServerPlayer();
        TensuraPlayerCapability cap = TensuraPlayerCapability.attach(player);
        // Only the bases are set; current magicule and aura start at 0.
        cap.setBaseMagicule(1000, player);
        cap.setBaseAura(2000, player);
        EPReward reward = create("reward", "ep");
        reward.ep = 1001;
        // Two claims of 1001 add 2002 in all, 1001 to each base: magicule 1000 to 2001 and aura
        // 2000 to 3001; the current values must be refilled to those bases and EP recomputed as
        // their sum, 5002.
        reward.claim(player, true);
        // With notify false no toast may be sent, so the list holds just the first claim's toast,
        // where 1001 shows as "+1.0K".
        reward.claim(player, false);
        assertEquals(2001, cap.magicule);
        assertEquals(3001, cap.aura);
        assertEquals(5002, TensuraEPCapability.getEP(player));
        assertEquals(List.of(reward.id + " EP: +1.0K"), toasts(player));
        // A player with no race capability: the claim must not throw, and EP stays at its starting
        // 0 because updateEP changes nothing without the capability.
        ServerPlayer without = new ServerPlayer();
        reward.claim(without, false);
        assertEquals(0, TensuraEPCapability.getEP(without));
    }

    @Test
    void skillRewardTeachesAndToastsOnlyWhenLearned() {
        ServerPlayer player = new ServerPlayer();
        SkillReward reward = create("reward", "skill");
        reward.skillId = "tensura:sage";
        reward.claim(player, true);
        // The second learnSkill returns false since the player already has Sage, and the single
        // expected toast means a toast is sent only when the skill was actually learned.
        reward.claim(player, true);
        assertTrue(SkillUtils.hasSkill(player, SAGE));
        assertEquals(List.of(reward.id + " Skill: Sage"), toasts(player));
        ServerPlayer other = new ServerPlayer();
        // An unregistered id must teach nothing and send the player nothing at all.
        reward.skillId = "tensura:nope";
        reward.claim(other, true);
        assertTrue(other.received.isEmpty());
    }

    @Test
    void editorOffersEachFieldAndAnEditRefreshesTheTitle() {
        ConfigGroup config = new ConfigGroup();
        SkillTask skill = create("task", "skill");
        EPTask ep = create("task", "ep");
        // All five objects add entries to one group, which keeps them in order; each also adds a
        // "title" entry from QuestObjectBase, filtered out below.
        for (QuestObjectBase object : List.<QuestObjectBase>of(skill, ep, create("reward", "ep"), create("reward", "skill"), create("task", "status"))) {
            object.getConfig(config);
        }
        assertEquals(List.of("skill_id=tensura:none fennozo.task.skill.id", "target_ep=1000 fennozo.task.ep.target", "ep=1000 fennozo.reward.ep.amount",
            "skill_id=tensura:none fennozo.reward.skill.id", "status=MAJIN fennozo.task.status.type"), config.entries.stream()
            .filter(entry -> !entry.id.equals("title")).map(entry -> entry.id + "=" + entry.defaultValue + " " + entry.nameKey).toList());
        // apply returns false for a value outside the entry's range, so the EP target must refuse
        // 0.
        assertFalse(config.<Long>get("target_ep").apply(0L));
        NameMap<PlayerStatus> statuses = config.<PlayerStatus>get("status").nameMap;
        // The sixth choice must resolve to "True Hero", which pins the order of the status
        // choices.
        assertEquals("True Hero", Component.m_237115_(statuses.getNameKey(statuses.values.get(5))).getString());
        // A key with no translation resolves to itself, so this catches any entry or status name
        // key left untranslated.
        Stream.concat(config.entries.stream().map(entry -> entry.nameKey).filter(Objects::nonNull), statuses.values.stream().map(statuses::getNameKey))
            .forEach(key -> assertNotEquals(key, Component.m_237115_(key).getString()));

        // Titles are cached until clearCachedData(), so this first read caches the default texts.
        assertEquals("Have Skill: tensura:none Reach EP: 1.0K", skill.getTitle().getString() + " " + ep.getTitle().getString());
        // The edits run through each entry's setter; since the titles were already cached above,
        // the new text below shows only if those setters clear the cache.
        config.<String>get("skill_id").apply("tensura:sage");
        config.<Long>get("target_ep").apply(5000L);
        assertEquals("Have Skill: Sage Reach EP: 5.0K", skill.getTitle().getString() + " " + ep.getTitle().getString());
    }

    @Test
    void everyTypeRoundTripsThroughNbtAndBufferAfterItsTitle() {
        EPTask ep = create("task", "ep");
        // Values away from the defaults, so a field that is not saved or synced reads back as its
        // default and fails the comparison.
        ep.targetEP = 123456789;
        SkillTask skill = create("task", "skill");
        skill.skillId = "tensura:sage";
        StatusTask status = create("task", "status");
        status.status = PlayerStatus.SPIRITUAL_FORM;
        EPReward epReward = create("reward", "ep");
        epReward.ep = 300;
        SkillReward skillReward = create("reward", "skill");
        skillReward.skillId = "tensura:great_sage";
        for (QuestObjectBase object : List.<QuestObjectBase>of(ep, skill, status, epReward, skillReward)) {
            // The alternative title reflects each type's own field, so comparing title plus
            // alternative title checks both the parent's data and the mod's.
            object.title = "Custom";
            // Fresh objects from the type's provider start at defaults, so any field missed on
            // write or read shows up as a difference.
            QuestObjectBase viaNbt = copy(object), viaNet = copy(object);
            CompoundTag nbt = new CompoundTag();
            object.writeData(nbt);
            viaNbt.readData(nbt);
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            object.writeNetData(buffer);
            viaNet.readNetData(buffer);
            for (QuestObjectBase read : List.of(viaNbt, viaNet)) {
                assertEquals(object.title + object.getAltTitle().getString(), read.title + read.getAltTitle().getString());
            }
        }
        CompoundTag unknown = new CompoundTag();
        // A status name the enum lacks must fall back to MAJIN rather than throw.
        unknown.m_128359_("status", "true_dragon");
        status.readData(unknown);
        assertEquals(PlayerStatus.MAJIN, status.status);
    }

    static QuestObjectBase copy(QuestObjectBase object) {
        // Makes a default object of the same type on the same quest through the type's provider,
        // as the host does before loading saved data.
        return object instanceof Task task ? task.getType().createTask(task.quest) : ((Reward) object).getType().createReward(object.quest);
    }

    @Test
    void displayShowsEnglishTitlesEpTextAndPresentIcons() {
        EPReward reward = create("reward", "ep");
        EPTask task = create("task", "ep");
        // 999 stays as is, 1500 becomes 1.5K and 2345678 becomes 2.35M, in both the reward's
        // button text (with a plus) and the task's progress text.
        assertEquals(List.of("+999 999", "+1.5K 1.5K", "+2.35M 2.35M"), List.of(999L, 1500L, 2345678L).stream().map(ep -> {
            reward.ep = ep;
            return reward.getButtonText() + " " + task.formatProgress(new TeamData(), ep);
        }).toList());
        assertEquals("Reach EP: 1.0K", task.getTitle().getString());
        SkillReward skill = create("reward", "skill");
        skill.skillId = "tensura:sage";
        // Each alternative icon must be an ImageIcon whose texture exists on the test classpath
        // under /assets/<namespace>/<path>; the skill reward uses Sage, whose own icon is null, so
        // it must still yield an existing texture.
        for (Object icon : List.of(skill.getAltIcon(), create("task", "skill").getAltIcon(), create("task", "status").getAltIcon())) {
            ResourceLocation texture = ((ImageIcon) icon).texture;
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
        }
    }
}
