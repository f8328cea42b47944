// Plays the game's side of the Unity bridge (Unity engine host): calls the activity's screpvp_* methods by name, as read from input.
package com.unity3d.player;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * One call a line: a method name, then its arguments, separated by whitespace; an argument in double
 * quotes is a string (may hold spaces, be empty, and escape {@code \"} and {@code \\}), any other is
 * converted to the parameter's type (String, int, long, float, double, boolean). Prints "= value" for a
 * call's return value and one "UnitySendMessage(...)" line per message that reached the game.
 */
public final class GameSide {
    private int printed;

    /** Runs the calls read from {@code in} on {@code activity}; {@code idle} runs the main looper; {@code end} ends the activity. */
    public static void run(Object activity, BufferedReader in, PrintStream out, Runnable idle, Runnable end) throws IOException {
        GameSide game = new GameSide();
        idle.run();
        game.printMessages(out);
        for (String line; (line = in.readLine()) != null; ) {
            List<String> tokens = new ArrayList<>();
            List<Boolean> quoted = new ArrayList<>();
            split(line, tokens, quoted);
            if (tokens.isEmpty()) continue;
            try {
                game.call(activity, tokens, quoted, out);
            } catch (Exception e) {
                out.println("! " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
            idle.run();
            game.printMessages(out);
        }
        end.run();
        idle.run();
        game.printMessages(out);
    }

    private void call(Object activity, List<String> tokens, List<Boolean> quoted, PrintStream out) throws Exception {
        String name = tokens.get(0);
        int count = tokens.size() - 1;
        Method[] methods = activity.getClass().getMethods();
        // Overloads of one length: the one taking the fewest strings that the arguments fit.
        Arrays.sort(methods, Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(String.class::equals).count()));
        for (Method m : methods) {
            if (!m.getName().equals(name) || m.getParameterCount() != count) continue;
            Object[] args = new Object[count];
            try {
                for (int i = 0; i < count; i++) args[i] = convert(tokens.get(i + 1), quoted.get(i + 1), m.getParameterTypes()[i]);
            } catch (IllegalArgumentException e) {
                continue;
            }
            Object result = m.invoke(activity, args);
            if (m.getReturnType() != void.class) out.println("= " + (result instanceof String ? quote((String) result) : result));
            return;
        }
        out.println("! no public " + name + " taking these " + count + " arguments");
    }

    private static Object convert(String token, boolean quoted, Class<?> type) {
        if (type == String.class) return token;
        if (quoted) throw new IllegalArgumentException(token);
        if (type == int.class || type == Integer.class) return Integer.parseInt(token);
        if (type == long.class || type == Long.class) return Long.parseLong(token);
        if (type == float.class || type == Float.class) return Float.parseFloat(token);
        if (type == double.class || type == Double.class) return Double.parseDouble(token);
        if ((type == boolean.class || type == Boolean.class) && (token.equals("true") || token.equals("false")))
            return Boolean.parseBoolean(token);
        throw new IllegalArgumentException(token);
    }

    private static void split(String line, List<String> tokens, List<Boolean> quoted) {
        int i = 0, n = line.length();
        while (i < n) {
            char c = line.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            StringBuilder token = new StringBuilder();
            boolean q = c == '"';
            if (q) {
                for (i++; i < n && line.charAt(i) != '"'; i++) {
                    if (line.charAt(i) == '\\' && i + 1 < n) i++;
                    token.append(line.charAt(i));
                }
                i++;
            } else {
                for (; i < n && !Character.isWhitespace(line.charAt(i)); i++) token.append(line.charAt(i));
            }
            tokens.add(token.toString());
            quoted.add(q);
        }
    }

    private void printMessages(PrintStream out) {
        for (; printed < UnityPlayer.sentMessages.size(); printed++) {
            String[] m = UnityPlayer.sentMessages.get(printed);
            out.println("UnitySendMessage(" + quote(m[0]) + ", " + quote(m[1]) + ", " + quote(m[2]) + ")");
        }
        out.flush();
    }

    private static String quote(String s) {
        return s == null ? "null" : '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
