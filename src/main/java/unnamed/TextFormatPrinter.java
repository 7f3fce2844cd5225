/*
 * Renders a ProtoMessage by reflection as indented, protobuf text-style output. printMessage scans
 * the message class's own methods for get, has and set names, decides which fields to print and in
 * what order, and hands each value to appendField. appendField writes one line per value, picks
 * the format by runtime type, and calls back into printMessage for nested messages. Each nesting
 * level adds two spaces through appendIndent. Unknown fields come after the known ones.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Holds 80 spaces, filled in the static block; appendIndent copies from it in chunks instead
     * of appending one character at a time.
     */
    public static final char[] SPACES;

    public static void appendField(final StringBuilder obj, int appendIndent, final String s, final Object obj2) {
        // A list prints as repeated fields with the same name, one per element; a map prints each
        // entry through the Map.Entry branch below.
        if (obj2 instanceof List) {
            final Iterator iterator = ((List)obj2).iterator();
            while (iterator.hasNext()) {
                appendField(obj, appendIndent, s, iterator.next());
            }
            return;
        }
        if (obj2 instanceof Map) {
            final Iterator iterator2 = ((Map)obj2).entrySet().iterator();
            while (iterator2.hasNext()) {
                appendField(obj, appendIndent, s, iterator2.next());
            }
            return;
        }
        obj.append('\n');
        appendIndent(appendIndent, obj);
        String s2 = s;
        if (!s.isEmpty()) {
            // camelCase field names are printed as snake_case
            final StringBuilder sb = new StringBuilder();
            sb.append(Character.toLowerCase(s.charAt(0)));
            for (int i = 1; i < s.length(); ++i) {
                final char char1 = s.charAt(i);
                if (Character.isUpperCase(char1)) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(char1));
            }
            s2 = sb.toString();
        }
        obj.append(s2);
        if (obj2 instanceof String) {
            obj.append(": \"");
            String s3 = (String)obj2;
            boolean hasBackslash = false;
            boolean hasSingleQuote = false;
            boolean hasDoubleQuote = false;
            int index = 0;
            while (true) {
                if (index >= s3.length()) {
                    // Backslashes are doubled before quotes are escaped, so the backslashes added
                    // for quotes are not doubled. Input a\" becomes a\\\"; the reverse order would
                    // give a\\\\\".
                    if (hasBackslash) {
                        s3 = s3.replace("\\", "\\\\");
                    }
                    if (hasSingleQuote) {
                        s3 = s3.replace("'", "\\'");
                    }
                    if (hasDoubleQuote) {
                        s3 = s3.replace("\"", "\\\"");
                    }
                    break;
                }
                final char char2 = s3.charAt(index);
                // Only characters from space to tilde pass. A single character outside that range
                // sends the whole UTF-8 byte form to l52.c0, and the quote flags are dropped.
                if (char2 < ' ' || char2 > '~') {
                    // non-printable text is escaped byte by byte
                    s3 = l52.c0(s3.getBytes(StandardCharsets.UTF_8));
                    break;
                }
                if (char2 == '\"') {
                    hasDoubleQuote = true;
                }
                else if (char2 == '\'') {
                    hasSingleQuote = true;
                }
                else if (char2 == '\\') {
                    hasBackslash = true;
                }
                ++index;
            }
            obj.append(s3);
            obj.append('\"');
            return;
        }
        if (obj2 instanceof ByteString) {
            obj.append(": \"");
            final ByteString byteString = (ByteString)obj2;
            final int g = byteString.g();
            byte[] a;
            // When g returns 0, the shared ProtoBytes.EMPTY array is used instead of a new one.
            if (g == 0) {
                a = ProtoBytes.EMPTY;
            }
            else {
                a = new byte[g];
                byteString.i(a, g);
            }
            obj.append(l52.c0(a));
            obj.append('\"');
        }
        else if (obj2 instanceof ProtoMessage) {
            obj.append(" {");
            // Nested fields go two spaces deeper; the closing brace goes back to this field's
            // indent.
            printMessage((ProtoMessage)obj2, obj, appendIndent + 2);
            obj.append("\n");
            appendIndent(appendIndent, obj);
            obj.append("}");
        }
        else if (obj2 instanceof Map.Entry) {
            // Key and value print as two fields two spaces deeper, then the brace closes at the
            // original indent.
            appendIndent += 2;
            obj.append(" {");
            final Map.Entry entry = (Map.Entry)obj2;
            appendField(obj, appendIndent, "key", entry.getKey());
            appendField(obj, appendIndent, "value", entry.getValue());
            obj.append("\n");
            appendIndent(appendIndent - 2, obj);
            obj.append("}");
        }
        else {
            obj.append(": ");
            // Numbers, booleans, enums and all other values use their toString; StringBuilder
            // writes "null" for a null value.
            obj.append(obj2);
        }
    }

    public static void appendIndent(int min, final StringBuilder sb) {
        // Example: 170 writes 80, 80, then 10 spaces; zero or a negative value writes nothing.
        while (min > 0) {
            sb.append(TextFormatPrinter.SPACES, 0, Math.min(80, min));
            min -= 80;
        }
    }

    public static void printMessage(final ProtoMessage obj, final StringBuilder sb, int n) {
        final HashSet<String> set = new HashSet<String>();
        final HashMap<String, Method> hashMap = new HashMap<String, Method>();
        final TreeMap<String, Method> treeMap = new TreeMap<String, Method>();
        // getDeclaredMethods lists only this class's own methods, not inherited ones.
        for (final Method method : obj.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                if (method.getName().length() >= 3) {
                    // Setter names are recorded whatever their visibility or parameter count,
                    // because they serve only the existence check below. Other methods must be
                    // public and take no arguments.
                    if (method.getName().startsWith("set")) {
                        set.add(method.getName());
                    }
                    else if (!Modifier.isPublic(method.getModifiers())) {
                        continue;
                    }
                    if (method.getParameterTypes().length != 0) {
                        continue;
                    }
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    }
                    else {
                        if (!method.getName().startsWith("get")) {
                            continue;
                        }
                        // The TreeMap orders fields alphabetically by getter name.
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (final Map.Entry<String, Method> entry : treeMap.entrySet()) {
            final String substring = entry.getKey().substring(3);
            // Example: getTagsList returning List prints its elements under tags. OrBuilderList
            // getters and a bare getList are excluded.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                final Method method2 = entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    appendField(sb, n, substring.substring(0, substring.length() - 4), ProtoMessage.invokeMethod(method2, obj));
                    continue;
                }
            }
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                final Method method3 = entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class)) {
                    // Map getters print only when they are public and not @Deprecated. A getter
                    // that fails these List or Map checks falls through to the scalar rules.
                    if (!method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                        appendField(sb, n, substring.substring(0, substring.length() - 3), ProtoMessage.invokeMethod(method3, obj));
                        continue;
                    }
                }
            }
            // A scalar needs a matching set method. getXBytes is skipped when getX also exists, so
            // getName and getNameBytes print once, as name.
            if (!set.contains("set" + substring) || (substring.endsWith("Bytes") && treeMap.containsKey("get" + substring.substring(0, substring.length() - 5)))) {
                continue;
            }
            final Method method4 = entry.getValue();
            final Method method5 = hashMap.get("has" + substring);
            if (method4 == null) {
                continue;
            }
            final Object o = ProtoMessage.invokeMethod(method4, obj);
            // without a has-method, a field is printed only when it differs from its default value
            boolean b;
            // Float and double compare raw bits, so -0.0 counts as set and 0.0 does not. A
            // LiteMessage counts as set unless it is the very object dynamicMethod(6) returns.
            // Enums at ordinal 0 are skipped, and unlisted types always print.
            if (method5 == null) {
                if (o instanceof Boolean) {
                    b = (boolean)o;
                }
                else if (o instanceof Integer) {
                    b = ((int)o != 0);
                }
                else if (o instanceof Float) {
                    b = (Float.floatToRawIntBits((float)o) != 0);
                }
                else if (o instanceof Double) {
                    b = (Double.doubleToRawLongBits((double)o) != 0L);
                }
                else if (o instanceof String) {
                    b = !o.equals("");
                }
                else if (o instanceof ByteString) {
                    b = !o.equals(ByteString.h);
                }
                else if (o instanceof LiteMessage) {
                    b = (o != ((ProtoMessage)((ProtoMessage)(LiteMessage)o).dynamicMethod(6)));
                }
                else if (o instanceof Enum) {
                    b = (((Enum)o).ordinal() != 0);
                }
                else {
                    b = true;
                }
            }
            else {
                // With a has-method, its boolean result decides, whatever the value.
                b = (boolean)ProtoMessage.invokeMethod(method5, obj);
            }
            if (!b) {
                continue;
            }
            appendField(sb, n, substring, o);
        }
        final UnknownFields unknownFields = obj.unknownFields;
        if (unknownFields != null) {
            // unknown fields are printed under their field number
            for (int i = 0; i < unknownFields.count; ++i) {
                // The unsigned shift drops a tag's low three wire-type bits, so tag 26 prints as
                // field 3.
                appendField(sb, n, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }

    static {
        Arrays.fill(SPACES = new char[80], ' ');
    }
}
