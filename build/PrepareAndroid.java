/*
 * Prepares an Android app build by copying sources, unpacking AAR dependencies, compiling
 * resources with aapt and generating R classes for the libraries. main sets the static target
 * first, and every helper resolves its paths against it. Marker files (.unpacked,
 * META-INF/aars/<name>, .res-fixed) and the android-attrs.txt cache let a repeated run skip work
 * that is already done. runAapt must finish before writeLibraryRs, because aapt writes the merged
 * target/R.txt that writeLibraryRs reads.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run by exec-maven-plugin before the compilers):
 * copies the sources that compile (all but build/excluded-sources.txt) to target/app-sources,
 * unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes),
 * runs Debian's aapt once over the app's res and every AAR's res, and writes the app's R classes
 * and each library's R class with the ids that aapt assigned.
 */
public class PrepareAndroid {
    /**
     * Passed to aapt as the -I include and dumped by androidAttrIds for the framework's attribute
     * ids.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // android: attributes newer than framework-res (API 29) that library R classes still name
    static final Map<String, Integer> NEWER_ANDROID_ATTRS = Map.of("lStar", 0x01010647);

    /**
     * Set once from args[0]; a helper called before main sets it fails with a
     * NullPointerException.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        copySources();
        List<Path> mainAars = aars("aars-main.txt");
        List<Path> testAars = new ArrayList<>(aars("aars-test.txt"));
        // An AAR on both lists is unpacked only into target/classes, so testAars keeps just the
        // test-only ones.
        testAars.removeAll(mainAars);
        List<Path> resDirs = new ArrayList<>();
        // Keyed by manifest package: if two AARs declare the same package, the later R.txt
        // replaces the earlier one, while insertion order is kept.
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, target.resolve("classes"));
            // Only AARs that carry res reach aapt, and they go as the rewritten res-aapt1 copy,
            // not the raw res.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(fixResources(dir));
            if (Files.exists(dir.resolve("R.txt"))) libraries.put(packageOf(dir), dir.resolve("R.txt"));
        }
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));
        // Also writes target/R.txt, which writeLibraryRs needs.
        runAapt(resDirs);
        writeLibraryRs(libraries);
    }

    static List<Path> aars(String list) throws IOException {
        String text = Files.readString(target.resolve(list)).trim();
        // Without this check, an empty file would split into one empty path.
        if (text.isEmpty()) return List.of();
        // Entries are joined by the platform path separator, for example ':' on Linux.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** The app's sources, less the excluded ones; the app's classes of an earlier build go, so none hides a missing one. */
    static void copySources() throws IOException {
        for (String pkg : List.of("unnamed", "com/evdatra", "com/zalmemex", "com/jupitermedia")) deleteTree(target.resolve("classes/" + pkg));
        // Blank lines and '#' lines are ignored. An entry must equal a walked path string exactly,
        // starting with src/main/java, so naming a directory excludes nothing.
        Set<String> excluded = Files.readAllLines(Paths.get("build/excluded-sources.txt")).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        Path from = Paths.get("src/main/java"), to = target.resolve("app-sources");
        // Clearing the copy first is what lets Files.copy, which has no REPLACE_EXISTING, succeed
        // on a second run.
        deleteTree(to);
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            if (excluded.contains(file.toString())) continue;
            Path copy = to.resolve(from.relativize(file).toString());
            Files.createDirectories(copy.getParent());
            Files.copy(file, copy);
        }
    }

    /** Unzips an AAR once under target/aars, and its jars' classes into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        // For example, libs/foo.aar becomes the directory target/aars/foo.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        // .unpacked is created only after a full unzip, so an interrupted one is redone from an
        // emptied directory.
        if (!Files.exists(dir.resolve(".unpacked"))) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir);
            Files.createFile(dir.resolve(".unpacked"));
        }
        // The marker is per output directory, so the same AAR is extracted separately into classes
        // and test-classes, and deleting that directory also forgets the marker.
        Path marker = classesDir.resolve("META-INF/aars/" + name);
        if (!Files.exists(marker)) {
            List<Path> jars = new ArrayList<>();
            // classes.jar goes first and the libs jars after it, so a same-named entry from a libs
            // jar overwrites it (REPLACE_EXISTING).
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir);
            Files.createDirectories(marker.getParent());
            Files.createFile(marker);
        }
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directories are created through their files' parents. Top-level META-INF
                // signature and manifest files are skipped, while META-INF/services/x is kept,
                // since [^/]* allows no slash. module-info.class is dropped so merged jars don't
                // clash.
                if (e.isDirectory() || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)") || n.endsWith("module-info.class")) continue;
                Path out = to.resolve(n).normalize();
                Files.createDirectories(out.getParent());
                // Copies only the current entry, because ZipInputStream reports end of data at the
                // entry's end.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String packageOf(Path aarDir) throws IOException {
        // A plain text search: the first package="…" in the manifest wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aarDir.resolve("AndroidManifest.xml")));
        if (!m.find()) throw new IOException("no package in " + aarDir);
        return m.group(1);
    }

    /** A copy of an AAR's res that aapt v1 reads (see shared/android-build.md). */
    static Path fixResources(Path aarDir) throws IOException {
        Path from = aarDir.resolve("res"), to = aarDir.resolve("res-aapt1");
        if (Files.exists(aarDir.resolve(".res-fixed"))) return to;
        deleteTree(to);
        // Reverse order replaces a longer name before any shorter name that prefixes it. With foo
        // and foo_bar, @macro/foo_bar is replaced first; otherwise foo would turn it into value +
        // "_bar".
        Map<String, String> macros = new TreeMap<>(Comparator.reverseOrder());
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // Macros from every XML file are gathered before any file is written, so a use may refer
        // to a macro defined in another file.
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern newer = Pattern.compile("-v(\\d+)(-|$)");
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            Matcher v = newer.matcher(dirName);
            // Skips qualifier directories for API 30 and up. values-v31 is dropped, while
            // values-v21 and values-night-v8 are kept.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out);
                continue;
            }
            String s = Files.readString(f);
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            // Definitions go only after every use has been substituted.
            s = macro.matcher(s).replaceAll("");
            if (dirName.startsWith("values")) {
                // Both forms of an id declaration, self-closing and empty element, become <item
                // type="id">.
                s = s.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
                s = s.replaceAll("<id name=(\"[^\"]+\")\\s*>\\s*</id>", "<item type=\"id\" name=$1/>");
                // format is dropped from android: attr references, whether it comes after or
                // before name.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="w">50%</item>.
                s = s.replaceAll("<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
                // framework-res has no definition for these, so references to them are removed.
                for (String attr : NEWER_ANDROID_ATTRS.keySet()) s = s.replaceAll("<attr name=\"android:" + attr + "\"\\s*/>", "");
            } else {
                // In layouts and other non-values files, a reference to an id defined nowhere else
                // becomes a declaration, so aapt still assigns it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(out, s);
        }
        // Written last, so a run that fails partway rebuilds the whole copy next time.
        Files.createFile(aarDir.resolve(".res-fixed"));
        return to;
    }

    static void runAapt(List<Path> aarRes) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        // Emptied so that R.java files of packages no longer built don't linger.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m puts R.java under package directories in -J. --auto-add-overlay lets later -S dirs
        // add resources the earlier ones lack. --output-text-symbols writes R.txt into target. The
        // app's res is listed first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", rDir.toString(),
                "--extra-packages", "com.zalmemex.engine", "--output-text-symbols", target.toString(),
                "-F", target.resolve("app.ap_").toString(), "-S", "src/main/res"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        for (Path res : aarRes) cmd.addAll(List.of("-S", res.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's messages; a nonzero exit stops the build before any R class is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Matches R.txt lines such as "int attr foo 0x7f010000" or "int[] styleable Bar { … }": group
     * 1 is the array marker, then type, name and value.
     */
    static final Pattern LINE = Pattern.compile("int(\\[\\])? (\\w+) (\\w+) (.*)");

    /** Each library's R class, from its R.txt, with the ids of the app's R.txt. */
    static void writeLibraryRs(Map<String, Path> libraries) throws IOException {
        Map<String, String> ids = new HashMap<>();
        Map<String, List<String>> styleableChildren = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            Matcher m = LINE.matcher(line);
            // Keys look like "attr foo" with values like "0x7f010000". Styleable entries are left
            // out, because each library's are rebuilt below.
            if (m.matches() && m.group(1) == null && !m.group(2).equals("styleable")) ids.put(m.group(2) + " " + m.group(3), m.group(4));
        }
        Map<String, Integer> androidAttrs = androidAttrIds();
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            String pkg = lib.getKey();
            // aapt already writes R.java for these two packages (through -M and --extra-packages),
            // and a file written here would replace it.
            if (pkg.equals("com.jupitermedia.TvBoxIndependent") || pkg.equals("com.zalmemex.engine")) continue;
            // Sorted by type, so the nested classes come out in a stable order.
            Map<String, StringBuilder> classes = new TreeMap<>();
            Map<String, List<String>> styleables = new LinkedHashMap<>();
            List<String> lines = Files.readAllLines(lib.getValue());
            for (String line : lines) {
                Matcher m = LINE.matcher(line);
                if (!m.matches()) continue;
                String type = m.group(2), name = m.group(3);
                if (type.equals("styleable")) {
                    // Only array lines declare styleables; their index fields need every parent
                    // name known first, so they are read in a second pass.
                    if (m.group(1) != null) styleables.put(name, new ArrayList<>());
                    continue;
                }
                String value = ids.get(type + " " + name);
                // Resources the library lists but the merged R.txt lacks are dropped.
                if (value == null) continue;
                classes.computeIfAbsent(type, t -> new StringBuilder())
                        .append("    public static final int ").append(name).append(" = ").append(value).append(";\n");
            }
            for (String line : lines) {
                Matcher m = LINE.matcher(line);
                if (!m.matches() || !m.group(2).equals("styleable") || m.group(1) != null) continue;
                String name = m.group(3);
                for (String parent : styleables.keySet()) {
                    // With parents View and View_Layout, the field View_Layout_gravity prefixes
                    // both; the check below gives it only to View_Layout, as child gravity.
                    if (name.startsWith(parent + "_") && (name.length() > parent.length() + 1)) {
                        String child = name.substring(parent.length() + 1);
                        // the longest parent name that prefixes the field owns it
                        if (styleables.keySet().stream().anyMatch(o -> o.length() > parent.length() && name.startsWith(o + "_"))) continue;
                        styleables.get(parent).add(child);
                    }
                }
            }
            StringBuilder st = new StringBuilder();
            for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
                List<long[]> attrs = new ArrayList<>();
                List<String> children = s.getValue();
                for (int i = 0; i < children.size(); i++) {
                    String c = children.get(i);
                    Integer id = null;
                    // 8 is the length of "android_", so android_textColor looks up textColor among
                    // the framework ids.
                    if (c.startsWith("android_")) id = androidAttrs.get(c.substring(8));
                    else if (ids.containsKey("attr " + c)) id = Integer.decode(ids.get("attr " + c));
                    if (id == null) continue;
                    // The id is masked to an unsigned value and paired with the child's index, so
                    // its name can be recovered after sorting.
                    attrs.add(new long[]{id & 0xffffffffL, i});
                }
                // Ascending order. For example, children a (0x7f010002) and android_b (0x01010000)
                // give {0x01010000, 0x7f010002}, with X_android_b = 0 and X_a = 1.
                attrs.sort(Comparator.comparingLong(a -> a[0]));
                st.append("    public static final int[] ").append(s.getKey()).append(" = {");
                st.append(attrs.stream().map(a -> String.format("0x%08x", a[0])).collect(Collectors.joining(", "))).append("};\n");
                for (int i = 0; i < attrs.size(); i++) {
                    st.append("    public static final int ").append(s.getKey()).append('_').append(children.get((int) attrs.get(i)[1]))
                            .append(" = ").append(i).append(";\n");
                }
            }
            // A styleable class is written only when some styleable was declared.
            if (st.length() > 0) classes.put("styleable", st);
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            }
            src.append("}\n");
            Path out = target.resolve("generated-sources/r/" + pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }

    /** android: attribute ids, as framework-res names them (aapt dump), plus the newer ones. */
    static Map<String, Integer> androidAttrIds() throws IOException {
        Path cache = target.resolve("android-attrs.txt");
        // aapt dump runs only when the cache file is missing; deleting the file forces a fresh
        // dump.
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Keeps only framework attr ids in the 0x0101xxxx range, stored as "name 0x…" lines.
            Matcher m = Pattern.compile("resource (0x0101[0-9a-f]{4}) android:attr/(\\w+)").matcher(dump);
            StringBuilder sb = new StringBuilder();
            while (m.find()) sb.append(m.group(2)).append(' ').append(m.group(1)).append('\n');
            Files.writeString(cache, sb.toString());
        }
        // The newer attributes go in first, so a dump entry with the same name overrides them.
        Map<String, Integer> ids = new HashMap<>(NEWER_ANDROID_ATTRS);
        for (String line : Files.readAllLines(cache)) {
            String[] parts = line.split(" ");
            ids.put(parts[0], Integer.decode(parts[1]));
        }
        return ids;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes children before their parent directories, which must be
            // empty to delete.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
