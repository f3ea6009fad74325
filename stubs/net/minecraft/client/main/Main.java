// Stand-in for Minecraft with NeoForge: loads the mod, then runs commands from standard input.
package net.minecraft.client.main;

import java.util.*;

import com.seltevo.animalcompressor.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer(AnimalCompressor.MODID);
    public static final ServerLevel LEVEL = new ServerLevel(new MinecraftServer());

    /** Constructs and subscribes the mod's classes, then posts registration and the lifecycle events. */
    public static void load(String userName) {
        new Minecraft(new User(userName));
        new AnimalCompressor(MOD_BUS, CONTAINER);
        new AnimalCompressorClient(CONTAINER);
        NeoForge.EVENT_BUS.register(AnimalStackHandler.class);
        MOD_BUS.register(AnimalCompressorClient.class);
        MOD_BUS.post(new RegisterEvent());
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        // Posted straight after setup here; the game posts it only when a server starts, such as
        // on opening a world.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    public static void main(String[] args) {
        // The first argument is the user name, where the game reads it from launch options.
        load(args.length > 0 ? args[0] : "Player");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            List<String> a = List.of(in.nextLine().trim().split("\\s+"));
            try {
                switch (a.get(0)) {
                    case "" -> { }
                    case "quit" -> { return; }
                    case "spawn" -> { // spawn <cow|sheep|wolf> <x> <z> [n] [baby] [tame] [<colour>]
                        EntityType<? extends Animal> type = Map.of("cow", EntityType.COW, "sheep", EntityType.SHEEP, "wolf", EntityType.WOLF).get(a.get(1));
                        if (type == null) throw new IllegalArgumentException("unknown animal: " + a.get(1));
                        String last = a.get(a.size() - 1);
                        // The count is read from the fourth argument only when it is all digits,
                        // so "spawn sheep 0 0 red" makes one red sheep.
                        for (int i = a.size() > 4 && a.get(4).matches("\\d+") ? Integer.parseInt(a.get(4)) : 1; i > 0; i--) {
                            Animal animal = type.create(LEVEL);
                            animal.setBaby(a.contains("baby"));
                            animal.setPos(Double.parseDouble(a.get(2)), 0, Double.parseDouble(a.get(3)));
                            if (animal instanceof TamableAnimal tamable) tamable.setTame(a.contains("tame"));
                            if (animal instanceof Sheep sheep && a.size() > 4 && !last.matches("\\d+|baby|tame"))
                                sheep.setColor(DyeColor.valueOf(last.toUpperCase()));
                            LEVEL.addFreshEntity(animal);
                            System.out.println("spawned " + animal.id);
                        }
                    }
                    case "tick" -> {
                        for (int i = a.size() > 1 ? Integer.parseInt(a.get(1)) : 1; i > 0; i--) LEVEL.tick();
                    }
                    case "feed" -> {
                        String id = a.get(2).contains(":") ? a.get(2) : "minecraft:" + a.get(2);
                        Item item = Registry.get(Registries.ITEM).get(new ResourceKey<Item>(Registries.ITEM.location(), id));
                        if (item == null) throw new IllegalArgumentException("unknown item: " + a.get(2));
                        Player player = new Player(LEVEL, new ItemStack(item, Integer.parseInt(a.get(3))), a.contains("creative"));
                        System.out.println(player.interactOn(entity(a.get(1))) + ", left in hand: " + player.getMainHandItem());
                    }
                    case "kill" -> {
                        if (!(entity(a.get(1)) instanceof AgeableMob mob)) throw new IllegalArgumentException("not an animal: " + a.get(1));
                        kill(mob);
                        System.out.println(mob.isAlive() ? describe(mob) : a.get(1) + " died");
                    }
                    case "list" -> LEVEL.entities.forEach(e -> System.out.println(describe(e)));
                    case "tabs" -> buildTabs().forEach((key, tab) ->
                            System.out.println(key + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem() + ": " + tab.items));
                    case "config" -> System.out.println(CONTAINER.getCustomExtension(IConfigScreenFactory.class)
                            .map(f -> f.createScreen(CONTAINER, new Screen(Component.literal("Mods"))))
                            .map(s -> "opened " + s.getClass().getSimpleName() + " \"" + s.getTitle().getString() + "\"").orElse("no config screen"));
                    default -> System.out.println("unknown command: " + a.get(0));
                }
            } catch (RuntimeException e) {
                // A bad command prints its error and the loop reads the next line.
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    /** The creative tabs in order, each with its contents built as the game builds them. */
    public static Map<ResourceKey<CreativeModeTab>, CreativeModeTab> buildTabs() {
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>();
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.allTabs()) {
            tabs.put(key, Registry.get(Registries.CREATIVE_MODE_TAB).get(key));
            tabs.get(key).buildContents(key, MOD_BUS);
        }
        return tabs;
    }

    /** Deals lethal damage from a player, as a killing blow does. */
    public static void kill(AgeableMob mob) {
        Player player = new Player(LEVEL, null, false);
        // Float.MAX_VALUE takes any stub mob's health to 0 in one hit; the attacking player holds
        // nothing.
        mob.hurt(new DamageSource(player, player), Float.MAX_VALUE);
    }

    private static Entity entity(String id) {
        return LEVEL.entities.stream().filter(e -> String.valueOf(e.id).equals(id)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown id: " + id));
    }

    private static String describe(Entity e) {
        String s = e.id + " " + e.getType().name;
        if (e instanceof Animal animal) s += " name=" + Optional.ofNullable(animal.getCustomName()).map(Component::getString).orElse("-")
                + " count=" + AnimalStackHandler.getStackCount(animal) + " age=" + animal.getAge() + " health=" + animal.getHealth();
        if (e instanceof Sheep sheep) s += " " + sheep.getColor();
        if (e instanceof TamableAnimal tamable && tamable.isTame()) s += " tame";
        if (e instanceof ItemEntity item) s += " " + item.getItem();
        if (e instanceof ExperienceOrb orb) s += " xp=" + orb.value;
        return s + String.format(" at %.1f %.1f", e.getX(), e.getZ());
    }
}
