// The stand-in game's console: loads the mod as Forge would, posts its events and plays one player's input lines.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Game {
    private static final String FORMS = String.join("\n  ", "Console lines:", "/<command>", "tab /<partial command>",
            "key <code>", "click <x> <y>", "type <text>", "look <x> <y> <z> <face>", "hold attack|use",
            "release attack|use", "hand <block> <count>", "tick <n>", "get <x> <y> <z>", "logout", "login", "stop");
    private static final Pattern LINE = Pattern.compile("/.*|tab /.*|key \\d{1,9}|click -?\\d{1,9} -?\\d{1,9}|type .*"
            + "|look( -?\\d{1,9}){3} (down|up|north|south|west|east)|(hold|release) (attack|use)"
            + "|hand [a-z0-9_.:/-]+ \\d{1,9}|tick \\d{1,9}|get( -?\\d{1,9}){3}|logout|login|stop");

    public final Minecraft minecraft = new Minecraft();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer();
    private final IEventBus modBus = new EventBus();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Path playerData;

    public Game(Path world) throws Exception {
        Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
        playerData = world.resolve("player.dat");
        loadMod();
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        modBus.post(new FMLClientSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
        minecraft.f_91074_ = new LocalPlayer();
        for (Player each : List.of(player, minecraft.f_91074_)) {
            each.uuid = uuid;
            each.level = level;
            each.position = new BlockPos(0, 64, 0);
        }
        if (Files.exists(playerData)) {
            // Unlike the game, which keeps each player's NBT in a per-UUID file under playerdata,
            // this reads one Java-serialized CompoundTag from player.dat into persistentData.
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(playerData))) {
                player.persistentData = (CompoundTag) in.readObject();
            }
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Constructs the @Mod class named in META-INF/mods.toml and registers the client's subscribers beside it. */
    private void loadMod() throws Exception {
        URL modsToml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        modId.find();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the CLIENT dist is checked and the subscriber's modid is ignored, while Forge
            // registers a subscriber only when its modid names the loading mod and its dists
            // include the running one.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    /** Runs one console line; answers false after stop, which logs the player out and saves its data. */
    public boolean run(String line) throws Exception {
        String[] words = line.split(" ");
        Screen screen = minecraft.f_91080_;
        try {
            if (!LINE.matcher(line).matches()) {
                System.out.println(FORMS);
            } else if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), new CommandSourceStack(player));
            } else if (line.startsWith("tab /")) {
                System.out.println(String.join(" ", dispatcher.suggestions(line.substring(5), new CommandSourceStack(player))));
            } else {
                switch (words[0]) {
                    case "key" -> {
                        int key = Integer.parseInt(words[1]);
                        // A key line sends a press (action 1) and then a release (action 0) back
                        // to back, with scancode and modifiers 0 for the open screen, so no
                        // listener sees the key held across ticks.
                        if (screen != null) screen.m_7933_(key, 0, 0);
                        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 1));
                        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0));
                    }
                    case "click" -> {
                        if (screen != null) screen.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    }
                    case "type" -> {
                        if (screen != null) screen.type(line.substring(5));
                    }
                    case "look" -> minecraft.f_91077_ = new BlockHitResult(position(words), Direction.valueOf(words[4].toUpperCase()));
                    case "hold", "release" -> (words[1].equals("attack") ? minecraft.f_91066_.f_92096_ : minecraft.f_91066_.f_92095_)
                            .down = words[0].equals("hold");
                    case "hand" -> player.hands[0] = new ItemStack(
                            BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(words[1])), Integer.parseInt(words[2]));
                    case "tick" -> {
                        // Only the player's START and END PlayerTickEvent are posted, 50 ms apart
                        // as at the game's 20 ticks a second; unlike the game, no server, level or
                        // client tick events are posted.
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                            Thread.sleep(50);
                        }
                    }
                    case "get" -> System.out.println(BuiltInRegistries.f_256975_.m_7981_(level.m_8055_(position(words)).m_60734_()));
                    case "logout" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                    case "login" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                    case "stop" -> {
                        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
                        Files.createDirectories(playerData.getParent());
                        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(playerData))) {
                            out.writeObject(player.persistentData);
                        }
                        return false;
                    }
                }
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
        // The open screen is drawn once per console line, at mouse 0,0 and partial tick 0, not
        // every frame as in the game.
        if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
        return true;
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Game game = new Game(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!game.run(line)) return;
        }
        game.run("stop");
    }
}
