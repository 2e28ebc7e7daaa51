// Stand-in for Forge and a server: loads a mod, then rolls one chest through its loot modifiers.
package example;

import com.galsavio.siac.CompatMod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleServer {

    public static List<IGlobalLootModifier> loadMod(Class<?> modClass) throws Exception {
        ModLoadingContext.get().setActiveModId(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor().newInstance();
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        // Reads one global_loot_modifiers list from the classpath and ignores its replace flag,
        // whereas Forge merges the lists of every data pack.
        for (JsonElement entry : read("forge:global_loot_modifiers").getAsJsonArray("entries")) {
            JsonObject json = read(entry.getAsString());
            modifiers.add(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                    .m_7745_(new ResourceLocation(json.get("type").getAsString())).parse(json));
        }
        return modifiers;
    }

    public static List<String> roll(List<IGlobalLootModifier> modifiers, String table, List<String> itemIds, long seed) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Starts from the given item ids instead of rolling the table's pools as a server does.
        for (String id : itemIds) loot.add(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id))));
        LootContext context = new LootContext(new ResourceLocation(table), new RandomSource(seed));
        for (IGlobalLootModifier modifier : modifiers) loot = modifier.apply(loot, context);
        return loot.stream().map(stack -> BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString()).toList();
    }

    public static void main(String[] args) throws Exception {
        List<String> items = List.of(args).subList(1, args.length);
        System.out.println(String.join(" ", roll(loadMod(CompatMod.class), args[0], items, new Random().nextLong())));
    }

    private static JsonObject read(String id) {
        String file = "/data/" + id.replace(":", "/loot_modifiers/") + ".json";
        return JsonParser.parseReader(new InputStreamReader(ExampleServer.class.getResourceAsStream(file))).getAsJsonObject();
    }
}
