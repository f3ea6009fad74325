/*
 * Runs the mod end to end against the stub game. A static block loads it once through Main.load.
 * Each test then spawns animals into the shared Main.LEVEL and drives them with tick, feed or
 * Main.kill. It then checks stack counts, ages, names and the items and orbs left in the level.
 * The level is static, so clearLevel empties it before every test, while LOG keeps the startup
 * output for the whole run.
 */
package com.seltevo.animalcompressor;

import static com.seltevo.animalcompressor.AnimalCompressor.*;
import static com.seltevo.animalcompressor.AnimalStackHandler.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.*;

/** Loads the mod once through the start, then drives each job through the host's paths. */
class AnimalCompressorTest {
    /**
     * Collects what is written to standard error while the mod loads. The startup and setup tests
     * search it for their log lines, and it is never reset.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    /**
     * The stack last put in a player's hand by feed. Tests read its count afterwards to see how
     * much food the click used, so it must be read before the next feed replaces it.
     */
    static ItemStack held;

    static {
        // Standard error is swapped only around Main.load, so LOG holds the startup output and
        // nothing the tests themselves print.
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        Main.load("Tester");
        System.setErr(err);
    }

    /**
     * Main.LEVEL is static and shared, so without this, animals left by one test would merge with
     * or be counted in the next.
     */
    @BeforeEach
    void clearLevel() { Main.LEVEL.entities.clear(); }

    /**
     * Sets the stack count before adding the animal. It places the animal at y and z zero, so only
     * x spaces animals apart. A baby starts at age -24000 through setBaby.
     */
    static Animal spawn(EntityType<? extends Animal> type, double x, int count, boolean baby) {
        Animal animal = type.create(Main.LEVEL);
        animal.setBaby(baby);
        animal.setPos(x, 0, 0);
        setStackCount(animal, count);
        Main.LEVEL.addFreshEntity(animal);
        return animal;
    }

    static void tick(int n) { for (int i = 0; i < n; i++) Main.LEVEL.tick(); }

    /**
     * Each call makes a new player holding a fresh stack of count items, passes creative through,
     * and returns what the click gave back.
     */
    static InteractionResult feed(Animal animal, Item item, int count, boolean creative) {
        held = new ItemStack(item, count);
        return new Player(Main.LEVEL, held, creative).interactOn(animal);
    }

    /**
     * Entities of the given class in the order they were added, which the list comparisons below
     * rely on.
     */
    static <T> List<T> all(Class<T> type) { return Main.LEVEL.entities.stream().filter(type::isInstance).map(type::cast).toList(); }

    @Test
    void loadingRegistersTheBlockItemsAndTab() {
        assertSame(EXAMPLE_BLOCK.get(), EXAMPLE_BLOCK_ITEM.get().block);
        assertEquals("animalcompressor:example_block", EXAMPLE_BLOCK_ITEM.get().toString());
        assertEquals(new FoodProperties(1, 2f, true), EXAMPLE_ITEM.get().properties.food);
        assertSame(EXAMPLE_TAB.get(), Registry.get(Registries.CREATIVE_MODE_TAB).get(EXAMPLE_TAB.getKey()));
    }

    @Test
    void commonSetupAndServerStartLog() {
        assertTrue(LOG.toString().contains("Animal Compressor initialized successfully!"));
        assertTrue(LOG.toString().contains("ANIMAL COMPRESSOR Server Starting..."));
    }

    @Test
    void creativeTabsGetTheModsItems() {
        var tabs = Main.buildTabs();
        List<?> order = List.copyOf(tabs.keySet());
        // The mod's tab must come directly after the combat tab in the order buildTabs returns.
        assertEquals(order.indexOf(CreativeModeTabs.COMBAT) + 1, order.indexOf(EXAMPLE_TAB.getKey()));
        // The block item must be in the building blocks tab and in no other.
        tabs.forEach((key, tab) -> assertEquals(key == CreativeModeTabs.BUILDING_BLOCKS, tab.items.contains(EXAMPLE_BLOCK_ITEM.get())));
        assertEquals(List.of(EXAMPLE_ITEM.get()), EXAMPLE_TAB.get().items);
        assertEquals("itemGroup.animalcompressor", EXAMPLE_TAB.get().getDisplayName().getString());
        assertSame(EXAMPLE_ITEM.get(), EXAMPLE_TAB.get().getIconItem().getItem());
    }

    @Test
    void clientRegistersTheConfigScreenAndLogsTheName() {
        IConfigScreenFactory factory = Main.CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // A null parent screen is passed; only the type of screen made is checked.
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(Main.CONTAINER, null));
        assertTrue(LOG.toString().contains("HELLO FROM CLIENT SETUP"));
        assertTrue(LOG.toString().contains("MINECRAFT NAME >> Tester"));
    }

    @Test
    void idleAnimalsMergeOnTheTwentiethTick() {
        Animal host = spawn(COW, 0, 1, false);
        spawn(COW, 1, 1, false);
        // After 19 ticks both cows still stand; the 20th tick leaves only the first, with count 2.
        tick(19);
        assertEquals(2, all(Animal.class).size());
        tick(1);
        assertEquals(List.of(host), all(Animal.class));
        assertEquals(2, getStackCount(host));
    }

    @Test
    void mergeStopsAtOneHundredAndTheNeighbourKeepsTheRest() {
        spawn(COW, 0, 95, false);
        spawn(COW, 1, 10, false);
        tick(20);
        // 95 + 10 would pass the cap of 100, so one stack ends at 100 and the other keeps 5.
        // Sorting makes the check independent of which cow absorbs the other.
        assertEquals(List.of(5, 100), all(Animal.class).stream().map(AnimalStackHandler::getStackCount).sorted().toList());
    }

    @Test
    void onlyLikeUntamedAnimalsMerge() {
        // Each pair sits one block apart but differs in one way (type, age, colour or tameness),
        // and pairs are ten apart. All eight must survive the merge tick.
        spawn(COW, 0, 1, false);
        spawn(SHEEP, 1, 1, false);
        spawn(COW, 10, 1, false);
        spawn(COW, 11, 1, true);
        ((Sheep) spawn(SHEEP, 20, 1, false)).setColor(DyeColor.RED);
        spawn(SHEEP, 21, 1, false);
        ((TamableAnimal) spawn(WOLF, 30, 1, false)).setTame(true);
        spawn(WOLF, 31, 1, false);
        tick(20);
        assertEquals(8, all(Animal.class).size());
    }

    @Test
    void aStackedBabyLetsOneAdultOutInItsLastSecond() {
        Animal stack = spawn(COW, 0, 3, true), single = spawn(COW, 10, 1, true);
        // One tick takes age -21 to -20, as the single baby shows. For the stack of 3, the test
        // expects one adult out, the count at 2 and the age restarted at -24000.
        stack.setAge(-21);
        single.setAge(-21);
        tick(1);
        assertEquals(2, getStackCount(stack));
        assertEquals(-24000, stack.getAge());
        assertEquals(-20, single.getAge());
        assertEquals(1, all(Animal.class).stream().filter(a -> !a.isBaby()).count());
    }

    @Test
    void aStackedDeathTakesOneAndDropsOnce() {
        Animal stack = spawn(COW, 0, 3, false), single = spawn(COW, 10, 1, false);
        // A stack of 3 survives a lethal hit with count 2 at full cow health 10. The stub loot
        // table drops beef and leather once, with one orb of 2 experience, while the lone cow is
        // removed.
        Main.kill(stack);
        assertTrue(stack.isAlive());
        assertEquals(2, getStackCount(stack));
        assertEquals(10, stack.getHealth());
        assertEquals(List.of(BEEF, LEATHER), all(ItemEntity.class).stream().map(i -> i.getItem().getItem()).toList());
        assertEquals(List.of(2), all(ExperienceOrb.class).stream().map(o -> o.value).toList());
        Main.kill(single);
        assertFalse(single.isAlive());
    }

    @Test
    void feedingABabyTakesOneFoodAndGrowsItOrLetsOneOutOfTheStack() {
        Animal baby = spawn(COW, 0, 1, true);
        // One wheat from 5 leaves 4, and the age rises by 3600, from -24000 to -20400.
        assertEquals(SUCCESS, feed(baby, WHEAT, 5, false));
        assertEquals(4, held.getCount());
        assertEquals(-20400, baby.getAge());
        // In creative the count stays 5 but the baby still grows 3600, to -16800. A stick is not
        // cow food, so PASS leaves that age.
        feed(baby, WHEAT, 5, true);
        assertEquals(5, held.getCount());
        assertEquals(PASS, feed(baby, STICK, 1, false));
        assertEquals(-16800, baby.getAge());
        Animal stack = spawn(COW, 10, 3, true);
        stack.setAge(-100);
        baby.setAge(-100);
        baby.setCustomName(Component.literal("Bob"));
        // At age -100 a feed grows past 0. The stack of 3 lets one adult out, drops to 2 and
        // restarts at -24000, while the lone baby grows up and loses its custom name, making 3
        // animals.
        feed(stack, WHEAT, 1, false);
        feed(baby, WHEAT, 1, false);
        assertEquals(2, getStackCount(stack));
        assertEquals(-24000, stack.getAge());
        assertEquals(3, all(Animal.class).size());
        assertFalse(baby.isBaby());
        assertNull(baby.getCustomName());
    }

    @Test
    void breedingNeedsTwoStackedNoCooldownAndTwoFoodOutsideCreative() {
        Animal stack = spawn(COW, 0, 2, false);
        // Two adults in one stack take both wheat, get age 6000 as a cooldown and yield one calf
        // and one orb of 3 experience.
        assertEquals(SUCCESS, feed(stack, WHEAT, 2, false));
        assertEquals(0, held.getCount());
        assertEquals(6000, stack.getAge());
        assertEquals(1, all(Animal.class).stream().filter(Animal::isBaby).count());
        assertEquals(List.of(3), all(ExperienceOrb.class).stream().map(o -> o.value).toList());
        Animal one = spawn(COW, 10, 1, false), ready = spawn(COW, 20, 2, false);
        // PASS for the stack on cooldown, for a single cow and for a ready stack given 1 wheat; no
        // calf is added, so the total stays 4.
        assertEquals(PASS, feed(stack, WHEAT, 2, false));
        assertEquals(PASS, feed(one, WHEAT, 2, false));
        assertEquals(PASS, feed(ready, WHEAT, 1, false));
        assertEquals(4, all(Animal.class).size());
        // In creative one wheat is enough, and it is not taken.
        assertEquals(SUCCESS, feed(ready, WHEAT, 1, true));
        assertEquals(1, held.getCount());
    }

    @Test
    void theStackCountIsStoredAndShownInTheName() {
        Animal cow = COW.create(Main.LEVEL);
        assertEquals(1, getStackCount(cow));
        // A stored count of 0 still reads as 1.
        cow.getPersistentData().putInt("animalcompressor:count", 0);
        assertEquals(1, getStackCount(cow));
        setStackCount(cow, 5);
        assertEquals(5, cow.getPersistentData().getInt("animalcompressor:count").orElseThrow());
        // The name is built from the type's description and the count, and is made visible.
        assertEquals("\u00A7eCow \u00A76x5", cow.getCustomName().getString());
        assertTrue(cow.isCustomNameVisible());
        cow.setBaby(true);
        setStackCount(cow, 3);
        // A baby's name reads Baby Cow.
        assertEquals("\u00A7eBaby Cow \u00A76x3", cow.getCustomName().getString());
        // A count of 1 removes the name and hides it.
        setStackCount(cow, 1);
        assertNull(cow.getCustomName());
        assertFalse(cow.isCustomNameVisible());
    }
}
