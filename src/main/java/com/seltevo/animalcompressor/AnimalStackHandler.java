package com.seltevo.animalcompressor;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * AnimalStackHandler
 * - Server-side logic for Animal Compressor (no cow-specific dependency)
 *
 * Rules summary:
 * - Players can NOT merge animals.
 * - Up to 100 animals may stack into one visible entity.
 * - Feeding adults with fewer than 2 stacked: does nothing.
 * - Feeding adults with 2+ stacked (adult state): creates ONE baby, no stack subtraction.
 * - Stacked baby grows up -> spawns a NEW adult and the baby stack is reduced by 1.
 * - Death with stack > 1: subtract 1, restore HP, drops & XP once.
 * - Same-species merge when idle (ticks only; no player merging).
 */
@EventBusSubscriber(modid = AnimalCompressor.MODID)
public class AnimalStackHandler {

    // Persistent NBT key for stack count
    private static final String STACK_KEY = "animalcompressor:count";

    // Gameplay constants
    private static final int MAX_STACK = 100;          // Max animals per compressed entity
    private static final double MERGE_RADIUS = 2.0D;   // Idle proximity merge radius (same-species)

    // =========================================================================
    //  1) Passive same-species merge + baby aging logic (server tick)
    // =========================================================================
    @SubscribeEvent
    public static void onAnimalTick(EntityTickEvent.Post event) {
        // The tick event fires for every entity on both sides. Only animals are handled.
        if (!(event.getEntity() instanceof Animal host)) return;
        // Stack counts, custom names and spawned entities are all changed server side only.
        if (host.level().isClientSide()) return;

        // Passive aging: when a stacked baby is about to grow up, one baby leaves the
        // stack as a new adult and the remaining babies restart their growth.
        if (host.isBaby()) {
            // Baby age is negative and counts up to 0. A value of -24000 is 24000 ticks, which is
            // 20 minutes at 20 ticks per second.
            int age = host.getAge(); // vanilla counts up to 0 when it "grows"
            // Acting during the last second before 0 splits one animal off before vanilla grows
            // the whole stacked entity up.
            if (age >= -20) {
                int stack = getStackCount(host);
                if (stack > 1) {
                    // One animal matures, removing one from the stack
                    setStackCount(host, stack - 1);

                    // Reset growth for the babies still in the stack
                    host.setAge(-24000);

                    // Spawn 1 new adult for the matured baby
                    spawnAdult(host);
                    // Returning here skips the merge check on the tick the stack shrank.
                    return;
                }
            }
        }

        // Merge check runs once per second for living, untamed animals
        if (host.tickCount % 20 != 0 || !host.isAlive()) return;
        // A tame animal never absorbs others. canMerge only stops tame neighbours from being
        // absorbed.
        if (host instanceof TamableAnimal tamable && tamable.isTame()) return;

        int hostCount = getStackCount(host);
        // A full host skips the entity search entirely.
        if (hostCount >= MAX_STACK) return;

        // The search box grows by 2 blocks on every side of the host's bounding box.
        AABB searchBox = host.getBoundingBox().inflate(MERGE_RADIUS);
        List<Animal> neighbors = host.level().getEntitiesOfClass(
                Animal.class,
                searchBox,
                other -> other != host && other.isAlive() && canMerge(host, other)
        );

        for (Animal other : neighbors) {
            int otherCount = getStackCount(other);
            int space = MAX_STACK - hostCount;
            // Only what fits is moved. With a host of 95 and a neighbour of 10, 5 move: the host
            // becomes 100 and the neighbour keeps 5.
            int transfer = Math.min(otherCount, space);
            if (transfer <= 0) continue;

            hostCount += transfer;
            setStackCount(host, hostCount);

            // A fully absorbed neighbour is removed. A partly absorbed one stays in the world with
            // the remainder.
            if (transfer >= otherCount) {
                playMergeEffect(other);
                other.discard();
            } else {
                setStackCount(other, otherCount - transfer);
            }
            playMergeEffect(host);
            // At most one neighbour is merged per check, so a large cluster merges over several
            // seconds.
            break; // Merge one neighbor per check
        }
    }

    // =========================================================================
    //  2) Death logic for stacked animals (spawn 1 at a time)
    // =========================================================================
    @SubscribeEvent
    public static void onAnimalDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Animal animal)) return;
        if (animal.level().isClientSide()) return;

        // A missing or non-positive count reads as 1, so an unstacked animal dies the vanilla way.
        int stack = getStackCount(animal);
        if (stack <= 1) {
            // Single animal behaves normally (drops/XP handled by vanilla)
            return;
        }

        // Cancel vanilla death so stack subtraction can proceed
        event.setCanceled(true);

        // The entity survives with one fewer animal. Its health is refilled so the remaining stack
        // does not die from the same damage.
        setStackCount(animal, stack - 1);

        // Reset health so it returns as the remaining stack entity
        animal.setHealth(animal.getMaxHealth());

        if (animal.level() instanceof ServerLevel serverLevel) {
            // Drop only vanilla-defined loot/XP for a single death
            dropAnimalLoot(serverLevel, animal, event);

            // A fixed 2 XP is awarded per stacked death, not the animal's own experience reward.
            ExperienceOrb.award(serverLevel, animal.position(), 2);

            // Small poof effect on "death" of one from the stack
            serverLevel.sendParticles(
                    ParticleTypes.POOF,
                    animal.getX(), animal.getY() + 0.5D, animal.getZ(),
                    10, 0.2D, 0.2D, 0.2D, 0.05D
            );

            // A null player means every nearby player hears the sound.
            serverLevel.playSound(
                    null,
                    animal.getX(), animal.getY(), animal.getZ(),
                    SoundEvents.GENERIC_DEATH,
                    SoundSource.NEUTRAL,
                    1.0F, 1.0F
            );
        }
    }

    // =========================================================================
    //  3) Feeding / breeding logic
    // =========================================================================
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Animal animal)) return;
        if (event.getLevel().isClientSide()) return;
        // The interact event fires once per hand. Filtering to the main hand keeps one click from
        // feeding twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        ItemStack held = event.getItemStack();
        // Only this animal's own breeding food is handled. Any other item falls through to
        // vanilla.
        if (!animal.isFood(held)) return;

        // Baby speed-up: each feed fast-forwards the baby growth by a fixed amount.
        // When it "grows", it decrements the stack and spawns ONE adult.
        if (animal.isBaby()) {
            if (!event.getEntity().isCreative()) {
                held.shrink(1);
            }

            int age = animal.getAge();
            // From -24000, six feeds reach -2400 and the seventh reaches 1200. A fresh baby
            // therefore grows after 7 feeds, or sooner if it has aged naturally.
            int boost = 3600; // 3 min worth of ticks per feed; tune as you wish
            int newAge = age + boost;

            if (newAge >= 0) {
                // Grow now:
                int stack = getStackCount(animal);
                if (stack > 1) {
                    // One baby matures out of the stack; the remaining babies stay in this entity
                    // and 1 adult is spawned.
                    setStackCount(animal, stack - 1);
                    // The remaining babies restart their full 20 minutes of growth.
                    animal.setAge(-24000); // reset growth for the remaining babies
                    // Spawn adult from this baby
                    spawnAdult(animal);
                } else {
                    // Single baby grows into adult in place
                    animal.setBaby(false);
                    // Age 0 makes the grown animal an adult with no breeding cooldown.
                    animal.setAge(0);
                    // Keep count = 1 after maturity
                    setStackCount(animal, 1);
                }
            } else {
                animal.setAge(newAge);
                // Small feedback for partial acceleration
                if (animal.level() instanceof ServerLevel sl) {
                    sl.sendParticles(
                            ParticleTypes.HAPPY_VILLAGER,
                            animal.getX(), animal.getY() + 0.5D, animal.getZ(),
                            6, 0.25D, 0.25D, 0.25D, 0.0D
                    );
                    sl.playSound(
                            null,
                            animal.getX(), animal.getY(), animal.getZ(),
                            SoundEvents.GENERIC_EAT,
                            SoundSource.NEUTRAL,
                            0.8F, 1.2F
                    );
                }
            }

            // Cancelling stops vanilla from also handling the food. SUCCESS still reports the
            // interaction as used.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            return;
        }

        // Adult stacked breeding rules:
        int stack = getStackCount(animal);

        // If fewer than 2 are stacked -> do nothing (not breedable)
        if (stack < 2) return;

        // Age 0 means the adult is not on breeding cooldown
        if (animal.getAge() != 0) return;

        // Require at least 2 items used (unless creative)
        if (held.getCount() < 2 && !event.getEntity().isCreative()) return;

        // Two items are taken per breed. Creative players need no items and lose none.
        if (!event.getEntity().isCreative()) {
            held.shrink(2);
        }

        if (animal.level() instanceof ServerLevel serverLevel) {
            // The stack breeds with itself as the partner. If no offspring is returned, the items
            // are already consumed and the cooldown below still applies.
            AgeableMob baby = animal.getBreedOffspring(serverLevel, animal);
            if (baby != null) {
                baby.setBaby(true);
                baby.copyPosition(animal);

                // Separate baby from parent (avoid stacked collision)
                double dx = (animal.getRandom().nextDouble() - 0.5D) * 1.6D;
                double dz = (animal.getRandom().nextDouble() - 0.5D) * 1.6D;
                // The baby is offset up to 0.8 blocks on x and z so it does not spawn inside the
                // parent.
                baby.setPos(animal.getX() + dx, animal.getY(), animal.getZ() + dz);

                // The baby has no count key, so it reads as a single animal.
                serverLevel.addFreshEntity(baby);

                // Reward XP + simple feedback
                ExperienceOrb.award(serverLevel, animal.position(), 3 );
                serverLevel.sendParticles(ParticleTypes.HEART, animal.getX(), animal.getY() + 1.0D, animal.getZ(), 7, 0.3D, 0.3D, 0.3D, 0.0D);
                serverLevel.playSound(null, animal.getX(), animal.getY(), animal.getZ(), SoundEvents.GENERIC_EAT, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
        }

        // Reset vanilla breeding cooldown on parent
        animal.setAge(6000);

        // The parent's age has just been set to 6000 ticks, which is 5 minutes before this stack
        // can breed again.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    // =========================================================================
    //  Helpers
    // =========================================================================

    /**
     * Spawns an adult sibling using the provided template.
     * Stack count for the spawned adult becomes 1.
     */
    private static void spawnAdult(Animal template) {
        // The new adult is built through the breeding offspring path and placed up to 0.6 blocks
        // from the template.
        if (template.level() instanceof ServerLevel serverLevel) {
            AgeableMob adult = template.getBreedOffspring(serverLevel, template);
            if (adult != null) {
                adult.setBaby(false);
                adult.setAge(0);
                adult.copyPosition(template);

                double dx = (template.getRandom().nextDouble() - 0.5D) * 1.2D;
                double dz = (template.getRandom().nextDouble() - 0.5D) * 1.2D;
                adult.setPos(template.getX() + dx, template.getY(), template.getZ() + dz);

                // New adult gets its own count (1)
                setStackCount((Animal) adult, 1);
                // The count is set before the entity is added, so it enters the world with its
                // count already stored. The cast assumes the offspring is an Animal.
                serverLevel.addFreshEntity(adult);

                serverLevel.sendParticles(
                        ParticleTypes.HAPPY_VILLAGER,
                        adult.getX(), adult.getY() + 0.8D, adult.getZ(),
                        12, 0.3D,0.3D,0.3D, 0.0D
                );
                serverLevel.playSound(
                        null, adult.getX(), adult.getY(), adult.getZ(),
                        SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL, 0.6F, 1.4F
                );
            }
        }
    }

    /**
     * Drops loot for a single animal death according to its vanilla loot table.
     * XP is awarded separately by the caller.
     */
    private static void dropAnimalLoot(ServerLevel serverLevel, Animal animal, LivingDeathEvent event) {
        Optional<ResourceKey<LootTable>> key = animal.getLootTable();
        // An animal without a loot table drops nothing here.
        if (key.isEmpty()) return;

        // Loot tables come from the reloadable registries, so datapack reloads take effect.
        LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(key.get());
        LootParams.Builder builder = new LootParams.Builder(serverLevel)
                .withParameter(LootContextParams.THIS_ENTITY, animal)
                .withParameter(LootContextParams.ORIGIN, animal.position())
                .withParameter(LootContextParams.DAMAGE_SOURCE, event.getSource());

        // Attacker parameters are only supplied when the damage source has an entity. The direct
        // entity can differ from the attacker, for example a projectile.
        if (event.getSource().getEntity() != null) {
            builder.withParameter(LootContextParams.ATTACKING_ENTITY, event.getSource().getEntity());
            builder.withParameter(LootContextParams.DIRECT_ATTACKING_ENTITY, event.getSource().getDirectEntity());
        }

        List<ItemStack> drops = table.getRandomItems(builder.create(LootContextParamSets.ENTITY));
        for (ItemStack stack : drops) {
            ItemEntity item = new ItemEntity(serverLevel, animal.getX(), animal.getY(), animal.getZ(), stack);
            serverLevel.addFreshEntity(item);
        }
    }

    /**
     * Rules for idle merging: same entity type, same baby state, same color (for sheep),
     * and tamed animals are never absorbed.
     */
    private static boolean canMerge(Animal a, Animal b) {
        // Here a is the host and b is the neighbour being absorbed. The tame check applies only to
        // b.
        if (a.getType() != b.getType()) return false;
        if (a.isBaby() != b.isBaby()) return false;
        if (b instanceof TamableAnimal tamable && tamable.isTame()) return false;
        // Sheep merge only when their wool colours match, so a stack never hides differently
        // coloured sheep.
        if (a instanceof Sheep sA && b instanceof Sheep sB) {
            return sA.getColor() == sB.getColor();
        }
        return true;
    }

    // --- NBT-backed stack count ---

    public static int getStackCount(Animal animal) {
        // A missing key reads as 1, and so does a zero or negative stored value.
        int count = animal.getPersistentData().getInt(STACK_KEY).orElse(1);
        return count > 0 ? count : 1;
    }

    /**
     * Any count above 1 shows a visible name such as "Cow x5", using § formatting codes. A count
     * of 1 or less clears the custom name, including one a player gave.
     */
    public static void setStackCount(Animal animal, int count) {
        animal.getPersistentData().putInt(STACK_KEY, count);
        if (count > 1) {
            // The "Baby " prefix reflects the state when the count is set. It only changes the
            // next time the count is written.
            String prefix = animal.isBaby() ? "Baby " : "";
            animal.setCustomName(Component.literal(
                    "\u00A7e" + prefix + animal.getType().getDescription().getString() + " \u00A76x" + count
            ));
            animal.setCustomNameVisible(true);
        } else {
            animal.setCustomName(null);
            animal.setCustomNameVisible(false);
        }
    }

    // Small feedback effect for merges
    private static void playMergeEffect(Animal animal) {
        // Particles and sound are only sent from the server level.
        if (animal.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.CLOUD,
                    animal.getX(), animal.getY() + 0.5D, animal.getZ(),
                    5, 0.1D, 0.1D, 0.1D, 0.05D
            );
            serverLevel.playSound(null, animal.getX(), animal.getY(), animal.getZ(), SoundEvents.CHICKEN_EGG, SoundSource.NEUTRAL,
                    0.5F, 1.2F);
        }
    }
}
