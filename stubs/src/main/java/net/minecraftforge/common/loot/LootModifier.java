// Stand-in for Forge's LootModifier; it knows no loot condition types.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {

    /**
     * The conditions are discarded, whereas Forge stores them.
     */
    protected LootModifier(LootItemCondition[] conditions) {
    }

    protected static <T extends LootModifier> BiFunction<RecordCodecBuilder.Instance<T>, Function<LootItemCondition[], T>, Codec<T>>
            codecStart(RecordCodecBuilder.Instance<T> instance) {
        return (builder, constructor) -> json -> {
            if (!json.getAsJsonArray("conditions").isEmpty()) {
                throw new IllegalArgumentException("No loot condition types are known here");
            }
            return constructor.apply(new LootItemCondition[0]);
        };
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // Runs doApply without testing conditions, whereas Forge returns the loot untouched unless
        // every condition passes.
        return doApply(loot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context);
}
