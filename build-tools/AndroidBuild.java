/*
 * The Android build step of the Maven build; JDK 17 only, run as a single-file program:
 *   java build-tools/AndroidBuild.java all|sources|classes|resources --option value ...
 * sources:   --src, --excludes (build-excludes.txt) -> --sources-out (kotlin.sources, javac.excludes); prunes stale app classes
 * classes:   classes.jar + libs/*.jar of --aars -> --classes-out, of AARs only in --test-aars -> --test-classes-out
 * resources: AARs' res/manifest/R.txt/assets -> --out/aars, aapt-v1 rewrites, framework-ext.apk, manifest merge,
 *            aapt (resources.ap_, r-src/, R.txt), library R classes, missing-R-field check
 * all:       the three in that order.
 */
import java.io.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.XMLConstants;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs up to three build steps chosen by the first argument. The steps share only the parsed
 * options in opt, plus the timing fields that resources uses. Otherwise they pass data through
 * files: sources prunes classes-out using the listing that unpackClasses writes, and resources
 * reuses the .stamp and .macros files kept per AAR under --out/aars.
 */
public class AndroidBuild {
    static final String TOOL_VERSION = "3";   // bump to invalidate the caches (unpacked AARs, framework-ext)
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android", TOOLS_NS = "http://schemas.android.com/tools",
            AAPT_NS = "http://schemas.android.com/aapt", XMLNS = XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
    static final Charset RAW = StandardCharsets.ISO_8859_1;   // byte-preserving text for the regex rewrites
    /**
     * Maps each option name, without its leading "--", to its value. A repeated option keeps its
     * last value.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();

    /**
     * An expected failure with a message for the user. main turns it into one error line and exit
     * code 1, while any other exception leaves main unchanged.
     */
    static class BuildError extends RuntimeException { BuildError(String m) { super(m); } }

    public static void main(String[] args) throws Exception {
        String step = args.length > 0 ? args[0] : "";
        boolean ok = List.of("all", "sources", "classes", "resources").contains(step);
        // Arguments after the step must come in "--name value" pairs. The loop stops at the first
        // name without "--", or at a name with no value after it: for "sources --src", i + 1
        // equals args.length and ok becomes false.
        for (int i = 1; ok && i < args.length; i += 2) {
            ok = args[i].startsWith("--") && i + 1 < args.length;
            if (ok) opt.put(args[i].substring(2), args[i + 1]);
        }
        if (!ok) {
            System.err.println("usage: java AndroidBuild.java all|sources|classes|resources --option value ...");
            System.exit(2);
        }
        // For "all" the steps run in the fixed order sources, classes, resources. Any single step
        // can also be run alone.
        try {
            if (step.equals("all") || step.equals("sources")) sources();
            if (step.equals("all") || step.equals("classes")) classes();
            if (step.equals("all") || step.equals("resources")) resources();
        } catch (BuildError e) {
            System.err.println("[android-build] ERROR: " + e.getMessage());
            System.exit(1);
        }
    }

    // ------------------------------------------------------------------ helpers

    static Path path(String key) {
        // Relative values resolve against the working directory and are normalized, so "a/../b"
        // and "b" give the same Path. A missing or blank option is a BuildError that names it.
        String v = opt.get(key);
        if (v == null || v.isBlank()) throw new BuildError("missing --" + key);
        return Paths.get(v).toAbsolutePath().normalize();
    }

    /**
     * Without --aapt, the process builder looks up the plain name "aapt".
     */
    static String aapt() { return opt.getOrDefault("aapt", "aapt"); }

    /**
     * Decoded as ISO-8859-1, each byte becomes one char, and writing back with RAW restores the
     * exact bytes. So UTF-8 text outside the matched ASCII markup survives the regex rewrites byte
     * for byte.
     */
    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), RAW); }

    static void write(Path p, String s, Charset cs) throws IOException {
        // Parent folders are created first, and an existing file is replaced.
        Files.createDirectories(p.getParent());
        Files.write(p, s.getBytes(cs));
    }

    static void deleteTree(Path p) throws IOException {
        // An absent path is a no-op. Files are deleted as they are visited, and each directory
        // after its contents, so the tree goes bottom-up.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        Files.walkFileTree(p, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // A missing folder gives an empty list instead of an exception, and the sorting keeps the
        // processing order the same from run to run.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    static List<Path> walk(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // Returns only regular files, at any depth, in sorted path order.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    /**
     * Backslashes become slashes, so patterns, listings and sources.txt use one separator on every
     * platform.
     */
    static String rel(Path base, Path f) { return base.relativize(f).toString().replace('\\', '/'); }

    /** The AARs in a build-classpath output file (path-separator separated; may be empty or missing). */
    static List<Path> readAarList(String key) throws IOException {
        List<Path> out = new ArrayList<>();
        String file = opt.get(key);
        if (file == null || !Files.isRegularFile(Paths.get(file))) return out;
        // The file's text is split on the platform path separator. An entry is kept only if it
        // ends in .aar and exists as a file, and a path already kept is skipped, so the order of
        // first appearance holds.
        for (String s : Files.readString(Paths.get(file)).split(Pattern.quote(File.pathSeparator))) {
            Path p = Paths.get(s.trim()).toAbsolutePath().normalize();
            if (s.trim().endsWith(".aar") && Files.isRegularFile(p) && !out.contains(p)) out.add(p);
        }
        return out;
    }

    /**
     * Only a trailing ".aar" is removed, e.g. "lib-1.0.aar" gives "lib-1.0".
     */
    static String aarName(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    static String stamp(Path f) throws IOException {
        // One line of path, size, modification millis and TOOL_VERSION, tab-separated. A cache is
        // current only when its stored line is equal, so a changed size or time, or a new version,
        // invalidates it.
        return f + "\t" + Files.size(f) + "\t" + Files.getLastModifiedTime(f).toMillis() + "\t" + TOOL_VERSION + "\n";
    }

    static final long T0 = System.nanoTime();
    /**
     * End time of the previous lap; the next lap is measured from it.
     */
    static long lastLap = T0;
    static final StringBuilder times = new StringBuilder();

    static void lap(String what) {
        long now = System.nanoTime();
        // Example: laps "unpack" after 12 ms and "rewrite" after 340 ms give "unpack 12, rewrite
        // 340".
        times.append(times.length() == 0 ? "" : ", ").append(what).append(' ').append((now - lastLap) / 1_000_000);
        lastLap = now;
    }

    // ------------------------------------------------------------------ step 1: sources

    static void sources() throws IOException {
        // The no-sources folder and sources.txt sit in the same folder as the --sources-out file.
        Path src = path("src"), out = path("sources-out"), dir = out.getParent(), noSources = dir.resolve("no-sources");
        Files.createDirectories(noSources);
        // Without --excludes, or when it names no file, no pattern is read and every .kt and .java
        // file is compiled. "/dev/null" counts as deliberately empty and gets no "(no ...)" note
        // in the summary.
        String exFile = opt.getOrDefault("excludes", "/dev/null");
        Path exPath = Paths.get(exFile);
        boolean haveList = !exFile.equals("/dev/null") && Files.isRegularFile(exPath);
        List<String> patternText = new ArrayList<>();
        List<Pattern> patterns = new ArrayList<>();
        // Blank lines and lines starting with # are skipped. patternText keeps each pattern's text
        // at the same index as its compiled form, for the stubs pass and the unused-pattern
        // warning.
        for (String line : haveList ? Files.readAllLines(exPath) : List.<String>of()) {
            String l = line.trim();
            if (l.isEmpty() || l.startsWith("#")) continue;
            patternText.add(l);
            patterns.add(antPattern(l, src));
        }
        List<String> compiled = new ArrayList<>(), skipped = new ArrayList<>();
        boolean[] used = new boolean[patterns.size()];
        // Only .kt and .java files count. Every pattern is tried even after one has matched, so
        // each pattern that matches anything is marked used.
        for (Path p : walk(src)) {
            String f = rel(src, p);
            if (!f.endsWith(".kt") && !f.endsWith(".java")) continue;
            boolean ex = false;
            for (int i = 0; i < patterns.size(); i++)
                if (patterns.get(i).matcher(f).matches()) { used[i] = true; ex = true; }
            (ex ? skipped : compiled).add(f);
        }
        // patterns under stubs/src/ skip stand-in Java files too (javac's excludes apply to every source root)
        Path stubs = opt.containsKey("stubs") ? path("stubs") : null;
        // A pattern starting with "stubs/src/" is compiled again without that prefix, relative to
        // --stubs. Matching stub .java files join skipped, and so the javac excludes, as paths
        // relative to the stubs folder.
        for (int i = 0; stubs != null && i < patterns.size(); i++) {
            if (!patternText.get(i).startsWith("stubs/src/")) continue;
            Pattern sp = antPattern(patternText.get(i).substring("stubs/src/".length()), stubs);
            for (Path p : walk(stubs)) {
                String f = rel(stubs, p);
                if (f.endsWith(".java") && sp.matcher(f).matches()) { used[i] = true; skipped.add(f); }
            }
        }
        Properties props = new Properties();   // an empty kotlin.sources would be the project dir for kotlinc: never empty
        // kotlin.sources holds the comma-joined absolute paths of the compiled files, or the empty
        // no-sources folder when none are left.
        props.setProperty("kotlin.sources", compiled.isEmpty() ? noSources.toString()
                : compiled.stream().map(f -> src.resolve(f).toString()).collect(Collectors.joining(",")));
        props.setProperty("javac.excludes", skipped.isEmpty() ? "nothing-is-excluded" : String.join(",", skipped));
        try (OutputStream os = Files.newOutputStream(out)) { props.store(os, "written by build-tools/AndroidBuild.java sources"); }
        System.out.println("[build-excludes] src/main/java: " + compiled.size() + " sources compiled, " + skipped.size() + " skipped"
                + (skipped.isEmpty() ? "" : " (listed in " + exPath.getFileName() + "): " + String.join(", ", skipped))
                + (haveList || exFile.equals("/dev/null") ? "" : " (no " + exFile + ")"));
        // Warns about each pattern that matched no file under src or, for stubs/src/ patterns,
        // under stubs.
        for (int i = 0; i < used.length; i++)
            if (!used[i]) System.out.println("[build-excludes] WARNING: pattern matches nothing: " + patternText.get(i));
        // kotlinc leaves stale classes behind: when the compiled set changed, drop the app's own classes (not the AARs')
        Path list = dir.resolve("sources.txt");
        // sources.txt holds the compiled list of the last run. A different list, or no sources.txt
        // at all, prunes classes-out before the new list is recorded, so classes of a removed or
        // newly excluded source do not stay behind.
        String now = String.join("\n", compiled) + "\n";
        if (!now.equals(Files.isRegularFile(list) ? Files.readString(list) : null)) {
            // Pruning needs --classes-out; without it only the list is updated.
            if (opt.containsKey("classes-out")) pruneAppClasses(path("classes-out"));
            Files.writeString(list, now);
        }
    }

    /** Ant-style: ** any depth, * and ? within a name, trailing / (or an existing folder) = everything below. */
    static Pattern antPattern(String p, Path src) {
        // Backslashes become slashes, and a leading "./", "/" or "src/main/java/" is dropped, so a
        // path written from the project root matches the same files as one relative to src.
        p = p.replace('\\', '/').replaceFirst("^(\\./)+", "").replaceFirst("^/", "").replaceFirst("^src/main/java/", "");
        // A pattern with no wildcard that names an existing folder under src gets a trailing
        // slash. So "com/example/legacy" excludes everything below it, not only a file of that
        // name.
        if (!p.matches(".*[*?].*") && !p.isEmpty() && !p.endsWith("/") && Files.isDirectory(src.resolve(p))) p += "/";
        if (p.endsWith("/")) p += "**";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (p.startsWith("**/", i)) { sb.append("(?:.*/)?"); i += 2; }
            else if (p.startsWith("**", i)) { sb.append(".*"); i++; }
            else sb.append(c == '*' ? "[^/]*" : c == '?' ? "[^/]" : Pattern.quote(String.valueOf(c)));
        }
        // Callers use matches(), so the pattern must cover the whole relative path.
        return Pattern.compile(sb.toString());
    }

    static void pruneAppClasses(Path classesOut) throws IOException {
        // Class files listed in the AAR listing of classes-out are kept, and every other .class
        // file there is deleted. Without a listing the set is empty and all class files go;
        // unpackClasses then finds no header and unpacks everything again.
        Set<String> aarFiles = new HashSet<>(listedFiles(listingFile(classesOut)));
        int n = 0;
        for (Path f : walk(classesOut))
            if (f.toString().endsWith(".class") && !aarFiles.contains(rel(classesOut, f))) { Files.delete(f); n++; }
        if (n > 0) System.out.println("[build-excludes] sources changed: removed " + n + " class files of the app from " + classesOut);
    }

    // ------------------------------------------------------------------ step 2: classes

    static Path listingFile(Path dir) { return Paths.get(dir + ".aars.txt"); }

    /**
     * The listing sits next to the folder, not inside it (target/classes gives
     * target/classes.aars.txt). It holds one "aar" line per AAR, a "---" line, then one relative
     * path per line. Without the separator, no file counts as listed.
     */
    static List<String> listedFiles(Path listing) throws IOException {
        List<String> l = Files.isRegularFile(listing) ? Files.readAllLines(listing) : List.of();
        int sep = l.indexOf("---");
        return sep < 0 ? List.of() : l.subList(sep + 1, l.size());
    }

    static void classes() throws IOException {
        // Output goes to --classes-out. The test pass below needs both --test-aars and
        // --test-classes-out.
        List<Path> main = readAarList("aars");
        unpackClasses(main, path("classes-out"));
        if (opt.containsKey("test-aars") && opt.containsKey("test-classes-out")) {
            List<Path> test = readAarList("test-aars");
            // Test AARs that are also main AARs are removed, so test-classes-out gets only the
            // test-only ones.
            test.removeAll(main);
            unpackClasses(test, path("test-classes-out"));
        }
    }

    /**
     * "classes.jar" and "libs/x.jar" qualify; "libs/sub/x.jar" does not, because a slash after
     * index 5 (just past "libs/") means a subfolder.
     */
    static boolean isJarInAar(String n) { return n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar") && n.indexOf('/', 5) < 0); }

    /** Never wipes out (it also holds the compiled app): deletes exactly the files listed last time, then unpacks. */
    static void unpackClasses(List<Path> aars, Path out) throws IOException {
        long t0 = System.nanoTime();
        Path listing = listingFile(out);
        StringBuilder head = new StringBuilder();
        // Builds one header line per AAR: "aar", path, size and millis. The version field is
        // dropped by cutting the tail that stamp appends.
        for (Path a : aars) head.append("aar\t").append(stamp(a).replace("\t" + TOOL_VERSION + "\n", "\n"));
        head.append("---");
        List<String> old = Files.isRegularFile(listing) ? Files.readAllLines(listing) : List.of(), oldFiles = listedFiles(listing);
        int sep = old.indexOf("---");
        // Up to date when the old lines through "---" equal the new header, meaning the same AARs
        // in the same order with the same sizes and times, and every listed file still exists. A
        // single deleted file forces a full unpack.
        if (sep >= 0 && String.join("\n", old.subList(0, sep + 1)).equals(head.toString())
                && oldFiles.stream().allMatch(f -> Files.exists(out.resolve(f)))) {
            System.out.println("[android-classes] " + out.getFileName() + ": " + aars.size() + " AARs, " + oldFiles.size() + " files, up to date");
            return;
        }
        // Only files written by the previous unpack are removed, so compiled app classes in the
        // same folder survive. The listing goes too, so a run that fails midway leaves none, and
        // the next run starts over.
        for (String f : oldFiles) Files.deleteIfExists(out.resolve(f));
        Files.deleteIfExists(listing);
        // Records which AAR gave each written entry, in write order; its keys become the new
        // listing.
        Map<String, String> origin = new LinkedHashMap<>();   // file -> AAR it came from
        Set<Path> dirs = new HashSet<>();
        int dups = 0, clashes = 0;
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!isJarInAar(e.getName())) continue;
                    // Each inner jar is read as a stream straight from the AAR, without being
                    // extracted to disk.
                    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(zip.getInputStream(e)))) {
                        for (ZipEntry j; (j = in.getNextEntry()) != null; ) {
                            String name = j.getName();
                            if (!keepJarEntry(name)) continue;
                            byte[] data = in.readAllBytes();
                            // The name was already written in this run, so its bytes on disk are
                            // compared with the new ones; equal bytes count as a duplicate and are
                            // skipped.
                            if (origin.containsKey(name)) {
                                if (Arrays.equals(data, Files.readAllBytes(out.resolve(name)))) { dups++; continue; }
                                if (name.endsWith(".kotlin_module")) {         // kotlinc reads every META-INF/*.kotlin_module
                                    // A differing .kotlin_module is kept under the next free
                                    // suffix. The second such "META-INF/core.kotlin_module"
                                    // becomes "META-INF/core_2.kotlin_module", a third becomes
                                    // "core_3".
                                    String stem = name.substring(0, name.length() - ".kotlin_module".length());
                                    int k = 2;
                                    while (origin.containsKey(stem + "_" + k + ".kotlin_module")) k++;
                                    name = stem + "_" + k + ".kotlin_module";
                                } else {
                                    // Any other differing entry keeps the first AAR's copy. Every
                                    // clash is counted, but only the first ten are printed.
                                    if (clashes++ < 10) System.out.println("[android-classes] WARNING: " + name + " in " + aarName(aar)
                                            + " differs from the one in " + origin.get(name) + " (first kept)");
                                    continue;
                                }
                            }
                            Path t = out.resolve(name);
                            // dirs remembers the parent folders already created, so
                            // createDirectories runs once per folder.
                            if (dirs.add(t.getParent())) Files.createDirectories(t.getParent());
                            Files.write(t, data);
                            origin.put(name, aarName(aar));
                        }
                    }
                }
            }
        }
        // Creates out even when no entry was written, so the folder that holds the listing exists
        // before the write below.
        Files.createDirectories(out);
        // The new listing is the header followed by each written entry name, one per line.
        Files.writeString(listing, head + "\n" + origin.keySet().stream().map(f -> f + "\n").collect(Collectors.joining()));
        System.out.println("[android-classes] " + out.getFileName() + ": " + aars.size() + " AARs -> " + origin.size() + " files ("
                + dups + " identical duplicates skipped" + (clashes > 0 ? ", " + clashes + " clashes" : "") + ", "
                + (System.nanoTime() - t0) / 1_000_000 + " ms)");
    }

    static boolean keepJarEntry(String n) {
        // The upper-cased copy matches META-INF names in any letter case. Dropped are directory
        // entries, module-info.class at any depth, the jar manifest and index, and signature files
        // (.SF, .RSA, .DSA, .EC, SIG-*).
        String u = n.toUpperCase(Locale.ROOT);
        return !(n.endsWith("/") || n.equals("module-info.class") || n.endsWith("/module-info.class"))
                && !(u.startsWith("META-INF/") && (u.equals("META-INF/MANIFEST.MF") || u.equals("META-INF/INDEX.LIST")
                     || u.matches(".*\\.(SF|RSA|DSA|EC)") || u.startsWith("META-INF/SIG-")));
    }

    // ------------------------------------------------------------------ step 3: resources

    static class Aar {
        /**
         * zip is the archive and dir its unpack folder. name is the unique folder name, and pkg is
         * the manifest package or null. fresh is true when the AAR was unpacked in this run, so it
         * must still be scanned for macros and rewritten.
         */
        Path zip, dir; String name, pkg; boolean fresh;
        Path res() { return dir.resolve("res"); }
    }

    static void resources() throws Exception {
        Path out = path("out");
        Files.createDirectories(out);
        // The reset makes the first lap measure only the unpacking, not startup or the earlier
        // steps.
        lastLap = System.nanoTime();
        List<Aar> aars = unpackAars(readAarList("aars"), out.resolve("aars"));
        lap("unpack");

        // app res folders -> app-res/<i>-<folder> (aapt errors name these copies)
        Path appRes = out.resolve("app-res"), cwd = Paths.get("").toAbsolutePath();
        // The copies are rebuilt on every run because the rewrites below edit them in place. The
        // source folders themselves are never written.
        deleteTree(appRes);
        List<Path> appResDirs = new ArrayList<>();
        // --res lists folders separated by the platform path separator. Blank entries are ignored,
        // and folders that do not exist are reported and skipped.
        for (String s : opt.getOrDefault("res", "").split(Pattern.quote(File.pathSeparator))) {
            if (s.isBlank()) continue;
            Path r = Paths.get(s).toAbsolutePath().normalize();
            if (!Files.isDirectory(r)) { System.out.println("[android-res] no resource folder " + r + " (skipped)"); continue; }
            // The label is the path relative to the working directory when the folder lies inside
            // it, else its last two names. With cwd /w, /w/app/src/main/res as first folder gives
            // "0-app_src_main_res"; /opt/x/res as second gives "1-x_res".
            Path label = r.startsWith(cwd) && !r.equals(cwd) ? cwd.relativize(r) : r.subpath(Math.max(0, r.getNameCount() - 2), r.getNameCount());
            Path d = appRes.resolve(appResDirs.size() + "-" + label.toString().replaceAll("[\\\\/:]+", "_"));
            for (Path f : walk(r)) {
                Path t = d.resolve(rel(r, f));
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
            appResDirs.add(d);
        }

        // the seven aapt-v1 rewrites; macros are collected first (one map for all), kept per AAR in .macros
        Map<String, String> macros = new HashMap<>();
        // A fresh AAR's macros are read before its rewrite removes the definitions, and saved to
        // .macros. A cached AAR's res no longer holds them, so they are loaded from .macros. Among
        // AARs, the first definition of a name wins.
        for (Aar a : aars) {
            Path mf = a.dir.resolve(".macros");
            Properties p = new Properties();
            if (a.fresh) {
                collectMacros(a.res(), p);
                try (OutputStream os = Files.newOutputStream(mf)) { p.store(os, null); }
            } else if (Files.isRegularFile(mf)) try (InputStream in = Files.newInputStream(mf)) { p.load(in); }
            p.forEach((k, v) -> macros.putIfAbsent((String) k, (String) v));
        }
        Properties appMacros = new Properties();
        for (Path d : appResDirs) collectMacros(d, appMacros);
        // App macros are put after the AAR ones, so an app definition overrides an AAR definition
        // of the same name.
        appMacros.forEach((k, v) -> macros.put((String) k, (String) v));
        int[] counts = new int[2];
        // All macros are known before any file is rewritten, so a file may use a macro defined in
        // another AAR. Cached AARs are not rewritten again, since their unpacked res is already in
        // aapt v1 form.
        for (Aar a : aars) if (a.fresh) {
            rewriteResDir(a.res(), macros, counts);
            Files.writeString(a.dir.resolve(".stamp"), stamp(a.zip));   // only now is the unpacked copy complete
        }
        for (Path d : appResDirs) rewriteResDir(d, macros, counts);
        lap("rewrite");
        // Cached across runs; see frameworkExt.
        Path ext = frameworkExt(out.resolve("framework-ext"));
        lap("framework-ext");
        ManifestResult m = mergeManifest(aars, out);
        lap("manifest");

        // aapt
        Path rSrc = out.resolve("r-src"), log = out.resolve("aapt.log");
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        // Deleting the old R.txt means the check after aapt only passes on an R.txt written by
        // this run.
        Files.deleteIfExists(out.resolve("R.txt"));
        // The two -I includes give aapt framework-res.apk and framework-ext.apk for android:
        // references. -J receives R.java of the manifest package and of any extra packages, and
        // --output-text-symbols writes R.txt into out.
        List<String> cmd = new ArrayList<>(List.of(aapt(), "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", m.aaptManifest.toString(), "-I", ext.toString(), "-I", path("framework-res").toString(),
                "-J", rSrc.toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        // App folders are passed before all AAR folders, and an AAR only if it has a res folder.
        for (Path d : appResDirs) cmd.addAll(List.of("-S", d.toString()));
        for (Aar a : aars) if (Files.isDirectory(a.res())) cmd.addAll(List.of("-S", a.res().toString()));
        String assets = opt.getOrDefault("assets", "");   // several -A are fine for aapt v1 (first one wins on duplicates)
        // The project's --assets folder, when it exists, comes before every AAR's assets folder.
        if (!assets.isBlank() && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", Paths.get(assets).toAbsolutePath().normalize().toString()));
        for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) cmd.addAll(List.of("-A", a.dir.resolve("assets").toString()));
        // Extra packages are split on ':', ',' or ';' and trimmed. Duplicates and the manifest's
        // own package are removed.
        List<String> extra = Arrays.stream(opt.getOrDefault("extra-packages", "").split("[:,;]"))
                .map(String::trim).filter(s -> !s.isEmpty() && !s.equals(m.originalPackage)).distinct().collect(Collectors.toList());
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        // With a distinct application id, aapt still reads the manifest with the original package,
        // so R.java stays in that package, and renames the package in its output.
        if (!m.applicationId.equals(m.originalPackage)) cmd.addAll(List.of("--rename-manifest-package", m.applicationId));
        // Writes a shell-ready copy of the command. Arguments made only of safe characters are
        // written as they are; others go in single quotes, with each ' turned into '\''. For
        // example, /a b/res becomes '/a b/res'.
        Files.writeString(out.resolve("aapt-command.txt"), cmd.stream()
                .map(s -> s.matches("[\\w@%+=:,./-]+") ? s : "'" + s.replace("'", "'\\''") + "'").collect(Collectors.joining(" ")) + "\n");
        CompletableFuture<RefScan> scan = CompletableFuture.supplyAsync(() -> {   // the bytecode scan runs while aapt does
            // The IOException is wrapped, so scan.join() below rethrows it as a
            // CompletionException.
            try { return scanRefs(aars); } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        // aapt's stdout and stderr both go to aapt.log, and waitFor blocks until aapt exits.
        int rc = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start().waitFor();
        List<String> logLines = Files.readAllLines(log, RAW);
        // A zero exit code is not enough; R.txt must exist too. Up to 60 log lines that mention an
        // error or a missing resource are echoed, leaving out ResourceType warnings.
        if (rc != 0 || !Files.isRegularFile(out.resolve("R.txt"))) {
            logLines.stream().filter(l -> !l.startsWith("ResourceType W") && (l.toLowerCase(Locale.ROOT).contains("error")
                    || l.contains("No resource found"))).limit(60).forEach(l -> System.out.println("[android-res] " + l));
            throw new BuildError("aapt failed (exit " + rc + "); log: " + log + ", command: " + out.resolve("aapt-command.txt")
                    + "\n  (files under app-res/<i>-<folder>/ are copies: fix the file in that source folder)");
        }
        lap("aapt");

        // R classes of the library packages: their R.txt's symbols, the final ids from aapt's R.txt (as AGP does)
        Map<String, Map<String, String>> finalIds = readRTxt(out.resolve("R.txt"));
        Map<String, Map<String, Map<String, String>>> rClasses = new LinkedHashMap<>();   // pkg -> type -> name -> value
        // aapt already wrote R.java for the manifest package and the extra packages, so their
        // entries serve only the symbol check and are not written again below.
        Set<String> aaptPackages = new HashSet<>(extra);
        aaptPackages.add(m.originalPackage);
        for (String p : aaptPackages) rClasses.put(p, finalIds);
        Map<String, String> rOrigin = new HashMap<>();
        int dropped = 0;
        for (Aar a : aars) {
            Path rt = a.dir.resolve("R.txt");
            // An AAR is skipped when its manifest has no package, when aapt already generated its
            // package, or when its R.txt is missing or empty.
            if (a.pkg == null || aaptPackages.contains(a.pkg) || !Files.isRegularFile(rt) || Files.size(rt) == 0) continue;
            // AARs with the same package share one class, and rOrigin lists their names for the
            // header comment.
            Map<String, Map<String, String>> cls = rClasses.computeIfAbsent(a.pkg, k -> new TreeMap<>());
            rOrigin.merge(a.pkg, a.name, (x, y) -> x + ", " + y);
            for (Map.Entry<String, Map<String, String>> t : readRTxt(rt).entrySet())
                for (String name : t.getValue().keySet()) {
                    // Each symbol in the AAR's R.txt takes its id from aapt's R.txt. A name that
                    // aapt did not link is dropped and counted; the AAR's own value is not used.
                    String v = finalIds.getOrDefault(t.getKey(), Map.of()).get(name);
                    if (v == null) dropped++;
                    else cls.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).put(name, v);
                }
        }
        long rBytes = 0;
        for (Map.Entry<String, Map<String, Map<String, String>>> e : rClasses.entrySet()) {
            if (aaptPackages.contains(e.getKey())) continue;
            StringBuilder sb = new StringBuilder("/* AUTO-GENERATED by build-tools/AndroidBuild.java: the symbols of the R.txt of ")
                    .append(rOrigin.get(e.getKey())).append(", the ids of the app's R.txt. */\npackage ").append(e.getKey())
                    .append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Map<String, String>> t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                // A value starting with "{" comes from an int[] line and becomes an array field,
                // e.g. "int[] Foo = { 0x7f010000 };". Any other value becomes a plain int field.
                t.getValue().forEach((name, v) -> sb.append("        public static final int").append(v.startsWith("{") ? "[] " : " ")
                        .append(name).append(" = ").append(v).append(";\n"));
                sb.append("    }\n");
            }
            // Written as r-src/<package path>/R.java in UTF-8, next to aapt's own output.
            write(rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.append("}\n").toString(), StandardCharsets.UTF_8);
            rBytes += sb.length();
        }
        lap("R");
        // Waits for the bytecode scan started before aapt, then checks its references against
        // every R class, both aapt's and the library ones.
        int missing = checkSymbols(scan.join(), rClasses, out.resolve("missing-symbols.txt"));
        lap("check");
        // Counts the log lines that contain "warning", other than ResourceType ones, for the
        // summary.
        long warnings = logLines.stream().filter(l -> l.contains("warning") && !l.startsWith("ResourceType W")).count();
        System.out.println("[android-res] " + aars.size() + " AARs (" + aars.stream().filter(a -> a.fresh).count() + " unpacked now), "
                + appResDirs.size() + " app res folders, " + counts[0] + " files rewritten, " + counts[1] + " inline aapt:attr extracted; aapt OK ("
                + warnings + " warnings, " + log.getFileName() + "); R classes: " + aaptPackages.size() + " packages by aapt + "
                + (rClasses.size() - aaptPackages.size()) + " library packages (" + rBytes / 1024 + " KB"
                + (dropped > 0 ? "; " + dropped + " R.txt symbols not in the linked set" : "") + ")");
        if (missing > 0) System.out.println("[android-res] WARNING: " + missing + " R fields read by AAR bytecode are not generated"
                + " (NoSuchFieldError if reached at run time): see " + out.resolve("missing-symbols.txt"));
        System.out.println("[android-res] package " + m.applicationId + (m.applicationId.equals(m.originalPackage) ? "" : " (R: " + m.originalPackage + ")")
                + ", manifest " + out.resolve("AndroidManifest.xml") + "; ms: " + times);
    }

    /** Unpacks res/, assets/, AndroidManifest.xml, R.txt of each AAR to root/<name>/ unless its .stamp says it is current. */
    static List<Aar> unpackAars(List<Path> zips, Path root) throws IOException {
        List<Aar> aars = new ArrayList<>();
        Set<String> names = new HashSet<>();
        Pattern pkgAttr = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.DOTALL);
        for (Path z : zips) {
            Aar a = new Aar();
            a.zip = z;
            a.name = aarName(z);
            // Two AARs with the same file name get separate folders: the second "x" becomes "x_2",
            // the third "x_3".
            for (int k = 2; names.contains(a.name); k++) a.name = aarName(z) + "_" + k;
            names.add(a.name);
            a.dir = root.resolve(a.name);
            Path st = a.dir.resolve(".stamp");
            // The AAR is unpacked again when .stamp is missing or differs from the archive's
            // current stamp. resources() writes .stamp only after the rewrite, so an interrupted
            // run is redone.
            if (!(Files.isRegularFile(st) && Files.readString(st).equals(stamp(z)))) {
                a.fresh = true;
                deleteTree(a.dir);
                Files.createDirectories(a.dir);
                try (ZipFile zip = new ZipFile(z.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        // Only entries under res/ or assets/, AndroidManifest.xml and R.txt are
                        // extracted. Directory entries and names containing ".." are skipped.
                        String en = e.getName();
                        if (e.isDirectory() || en.contains("..") || !(en.startsWith("res/") || en.startsWith("assets/")
                                || en.equals("AndroidManifest.xml") || en.equals("R.txt"))) continue;
                        Path t = a.dir.resolve(en);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path mf = a.dir.resolve("AndroidManifest.xml");
            // Every AAR, cached or not, gets its package from the manifest's package attribute
            // through the regex. An AAR without a manifest or a package attribute keeps pkg null.
            Matcher mm = pkgAttr.matcher(Files.isRegularFile(mf) ? read(mf) : "");
            if (mm.find()) a.pkg = mm.group(1);
            aars.add(a);
        }
        // Folders under root that match no current AAR name belong to AARs no longer on the list
        // and are deleted.
        for (Path d : list(root)) if (!names.contains(d.getFileName().toString())) deleteTree(d);   // AARs no longer used
        return aars;
    }

    // ---- the rewrites (aapt2-only syntax in AARs and app -> what aapt v1 accepts)

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name\\s*=\\s*\"([^\"]+)\"[^>]*?(?:/>|>(.*?)</macro>)", Pattern.DOTALL),
            MACRO_DEF_LINE = Pattern.compile("[ \\t]*<macro\\b[^>]*?(?:/>|>.*?</macro>)[ \\t]*\\r?\\n?", Pattern.DOTALL),
            MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)"),
            ID_TAG = Pattern.compile("<id(?=[\\s/>])"),
            PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*[^/])>\\s*(-?[0-9.]+%p?)\\s*</dimen>"),
            STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*(?<!/)>)(.*?)(</declare-styleable>)", Pattern.DOTALL),
            STYLEABLE_ITEM = Pattern.compile("<!--.*?-->|<attr\\b[^>]*?/>|<attr\\b[^>]*>.*?</attr>", Pattern.DOTALL),
            NAME_ATTR = Pattern.compile("\\sname\\s*=\\s*\"([^\"]*)\""),
            FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");

    /**
     * True for a file directly inside "values" or a qualified "values-*" folder, such as
     * res/values-v21/styles.xml.
     */
    static boolean isValuesDir(Path f) { String d = f.getParent().getFileName().toString(); return d.equals("values") || d.startsWith("values-"); }

    static List<Path> resFiles(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        // Only XML files one level below res count. raw and raw-* folders are skipped, because
        // their files are packed as they are rather than compiled as resource XML.
        for (Path d : list(res))
            if (Files.isDirectory(d) && !d.getFileName().toString().matches("raw(-.*)?"))
                for (Path f : list(d)) if (f.toString().endsWith(".xml") && Files.isRegularFile(f)) files.add(f);
        return files;
    }

    static void collectMacros(Path res, Properties into) throws IOException {
        for (Path f : resFiles(res)) {
            // Macros are looked for only in values folders; other files get empty text and are
            // skipped.
            String t = isValuesDir(f) ? read(f) : "";
            if (!t.contains("<macro")) continue;
            // Each <macro name="..."> adds its name with its trimmed body; a self-closing macro
            // gets "". A name defined twice in one res folder keeps the later body.
            for (Matcher m = MACRO_DEF.matcher(t); m.find(); ) into.setProperty(m.group(1), m.group(2) == null ? "" : m.group(2).trim());
        }
    }

    static String inlineMacros(String t, Map<String, String> macros, int depth) {
        // The depth limit ends macro cycles: past ten levels, the text is returned with its
        // references unexpanded.
        if (depth > 10 || !t.contains("@macro/")) return t;
        // Each "@macro/name" is replaced by its body, which is expanded in turn, while unknown
        // names stay as they are. If a is "@macro/b" and b is "@string/x", then "@macro/a" becomes
        // "@string/x". quoteReplacement keeps $ and \ in bodies literal.
        return MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(
                macros.containsKey(r.group(1)) ? inlineMacros(macros.get(r.group(1)), macros, depth + 1) : r.group()));
    }

    /** counts[0] += files changed, counts[1] += aapt:attr blocks extracted */
    static void rewriteResDir(Path res, Map<String, String> macros, int[] counts) throws Exception {
        for (Path f : resFiles(res)) {
            String t = read(f), n = inlineMacros(t, macros, 0);                      // 1: macros inlined (and dropped below)
            if (isValuesDir(f)) {
                // Each macro definition is deleted together with its indentation and one line
                // break, so no blank line remains, since aapt v1 does not accept <macro>.
                if (n.contains("<macro")) n = MACRO_DEF_LINE.matcher(n).replaceAll("");
                // Only "<id" followed by whitespace, / or > is rewritten, so other tags starting
                // with "id" stay as they are. For example, <id name="x"/> becomes <item type="id"
                // name="x"/>.
                if (n.contains("<id")) n = ID_TAG.matcher(n).replaceAll("<item type=\"id\"").replace("</id>", "</item>");   // 2
                // Example: <dimen name="w">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="w">50%</item>. Self-closing dimens do not match, because
                // the attribute group must end in a char other than /.
                if (n.contains("%</dimen>") || n.contains("%p</dimen>") || n.contains("% </dimen>"))          // 5: fractions
                    n = PERCENT_DIMEN.matcher(n).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                // Handled in fixStyleables: format= is removed from android: attrs and duplicate
                // attrs are dropped.
                if (n.contains("<declare-styleable")) n = fixStyleables(n);                                    // 3, 4
            } else n = n.replace("=\"@id/", "=\"@+id/").replace("='@id/", "='@+id/");                           // 6
            // The file is written back with RAW, the charset it was read with, so bytes outside
            // the changes stay identical. Unchanged files are not touched.
            if (!n.equals(t)) { write(f, n, RAW); counts[0]++; }
            // The extraction parses the file from disk, so it sees the text just written. A file
            // changed only by the extraction is still counted once in counts[0].
            if (!isValuesDir(f) && n.contains(AAPT_NS) && n.contains(":attr")) {                               // 7
                int c = extractAaptAttrs(f);
                counts[1] += c;
                if (c > 0 && n.equals(t)) counts[0]++;
            }
        }
    }

    /** In each declare-styleable: drop format= on android: attrs (references, not definitions); keep the first of duplicates. */
    static String fixStyleables(String text) {
        // Each declare-styleable body is rewritten separately with its own set of seen names, so
        // one attr may appear in several styleables.
        return STYLEABLE.matcher(text).replaceAll(m -> {
            Set<String> seen = new HashSet<>();
            // Matches comments, self-closing <attr/> and <attr>...</attr> with a body. Comments
            // come back unchanged, so an attr inside a comment is not treated as a declaration.
            String body = STYLEABLE_ITEM.matcher(m.group(2)).replaceAll(im -> {
                String item = im.group();
                if (!item.startsWith("<attr")) return Matcher.quoteReplacement(item);
                Matcher nm = NAME_ATTR.matcher(item);
                String name = nm.find() ? nm.group(1) : "";
                // A later attr whose name was already seen in this styleable is removed; one
                // without a name counts as "".
                if (!seen.add(name)) return "";
                int end = item.indexOf('>');
                // For android: attrs, format= is removed from the opening tag only, up to its
                // first >. For example, <attr name="android:text" format="string"/> becomes <attr
                // name="android:text"/>; other attrs keep their text.
                return Matcher.quoteReplacement(name.startsWith("android:")
                        ? FORMAT_ATTR.matcher(item.substring(0, end)).replaceAll("") + item.substring(end) : item);
            });
            // quoteReplacement keeps any $ or \ in the XML literal in the replacement.
            return Matcher.quoteReplacement(m.group(1) + body + m.group(3));
        });
    }

    static DocumentBuilder docBuilder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for the getElementsByTagNameNS and getAttributeNS
        // lookups by the android, tools and aapt URIs.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder();
    }

    static void writeXml(Node doc, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // The transformer's own declaration is suppressed, and the fixed line below is written
        // instead, so every file written here starts with the same utf-8 declaration and a line
        // break.
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        Files.createDirectories(f.getParent());
        try (OutputStream os = Files.newOutputStream(f)) {
            os.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n".getBytes(StandardCharsets.UTF_8));
            t.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns only element children, in document order; text, comments and other nodes are
        // skipped.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /** {@code <aapt:attr name="android:x"><elem/></aapt:attr>} -> <type><qualifiers>/<file>__aapt_<n>.xml + android:x="@type/..." */
    static int extractAaptAttrs(Path f) throws Exception {
        Document doc = docBuilder().parse(f.toFile());
        Element root = doc.getDocumentElement();
        List<Element> blocks = new ArrayList<>();
        NodeList nl = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        // Collects only the outermost aapt:attr elements. One with an aapt:attr ancestor moves
        // with that ancestor and is extracted when the new file is processed.
        outer:
        for (int i = 0; i < nl.getLength(); i++) {
            for (Node p = nl.item(i).getParentNode(); p != null; p = p.getParentNode())   // nested ones go along with their outer block
                if (AAPT_NS.equals(p.getNamespaceURI()) && "attr".equals(p.getLocalName())) continue outer;
            blocks.add((Element) nl.item(i));
        }
        if (blocks.isEmpty()) return 0;
        String stem = f.getFileName().toString().replaceFirst("\\.xml$", ""), dir = f.getParent().getFileName().toString();
        // Qualifiers are everything from the first '-' of the folder name ("drawable-v21" gives
        // "-v21"), so the new file goes to a folder with the same qualifiers.
        String qualifiers = dir.contains("-") ? dir.substring(dir.indexOf('-')) : "";
        int count = 0, k = 0;
        for (Element block : blocks) {
            // inner is the first element child; a block without any element child is only removed.
            Element parent = (Element) block.getParentNode(), inner = children(block).stream().findFirst().orElse(null);
            parent.removeChild(block);
            if (inner == null) continue;
            String tag = inner.getLocalName(), attr = block.getAttribute("name");
            // The type comes from the inner tag: a name ending in "Interpolator" gives
            // interpolator, the four animator tags give animator, gradient gives color, and any
            // other tag gives drawable.
            String type = tag.endsWith("Interpolator") ? "interpolator"
                    : Set.of("set", "objectAnimator", "animator", "propertyValuesHolder").contains(tag) ? "animator"
                    : tag.equals("gradient") ? "color" : "drawable";
            String name;
            Path target;
            // k runs across all blocks of this file, and names already on disk are skipped.
            // Example: one block holding <vector> in drawable-v21/ic.xml yields
            // drawable-v21/ic__aapt_0.xml, or ic__aapt_1.xml if _0 exists.
            do { name = stem + "__aapt_" + k++; target = f.getParent().getParent().resolve(type + qualifiers).resolve(name + ".xml"); }
            while (Files.exists(target));
            Document sub = docBuilder().newDocument();
            Element copy = (Element) sub.appendChild(sub.importNode(inner, true));
            NamedNodeMap ra = root.getAttributes();
            // The source root's namespace declarations are copied onto the new root unless it
            // already declares that prefix, so prefixes used inside the fragment stay bound.
            for (int i = 0; i < ra.getLength(); i++) {
                Attr a = (Attr) ra.item(i);
                if (XMLNS.equals(a.getNamespaceURI()) && !copy.hasAttributeNS(XMLNS, a.getLocalName())) copy.setAttributeNS(XMLNS, a.getName(), a.getValue());
            }
            writeXml(sub, target);
            // The new file is processed in turn, so nested blocks are extracted too and included
            // in the count.
            count += 1 + extractAaptAttrs(target);
            String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
            // The namespace comes from the prefix as declared around the parent, with the android
            // URI as fallback for "android"; an unprefixed name gets none. name="android:drawable"
            // thus sets android:drawable="@drawable/ic__aapt_0".
            String ns = prefix == null ? null : Objects.requireNonNullElse(parent.lookupNamespaceURI(prefix), prefix.equals("android") ? ANDROID_NS : null);
            parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
        }
        // The source file is written once, after all its blocks have been replaced by references.
        writeXml(doc, f);
        return count;
    }

    // ---- framework-ext.apk: the public resources of android-all's android.R that framework-res.apk (API 29) lacks

    static final List<String> EXT_TYPES = List.of("attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool");

    static Path frameworkExt(Path dir) throws Exception {
        Path jar = path("android-jar"), fr = path("framework-res"), apk = dir.resolve("framework-ext.apk"), st = dir.resolve("stamp.txt");
        if (!Files.isRegularFile(jar)) throw new BuildError("--android-jar not found: " + jar);
        if (!Files.isRegularFile(fr)) throw new BuildError("--framework-res not found: " + fr + " (apt-get install android-framework-res)");
        String stamp = stamp(jar) + stamp(fr);
        // The cache is reused only if the apk exists and stamp.txt equals the stamps of both the
        // jar and framework-res. Otherwise dir is rebuilt from scratch.
        if (Files.isRegularFile(apk) && Files.isRegularFile(st) && Files.readString(st).equals(stamp)) return apk;
        deleteTree(dir);
        // Reads aapt's dump of framework-res while the process runs; the exit code is checked
        // after the output ends.
        Process p = new ProcessBuilder(aapt(), "dump", "resources", fr.toString()).redirectErrorStream(true).start();
        Set<String> frPublic = new HashSet<>();
        Map<String, String> frStyles = new HashMap<>();   // R field name -> real (dotted) style name
        Pattern spec = Pattern.compile("\\s*spec resource 0x[0-9a-f]{8} android:([\\w-]+)/(\\S+): flags=0x([0-9a-f]{8})");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (!l.contains("spec resource") || !m.matches()) continue;
                // Each spec line yields type, name and hex flags. Names with the public flag go
                // into frPublic as "type/name".
                if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) frPublic.add(m.group(1) + "/" + m.group(2));   // SPEC_PUBLIC
                // Style R fields use underscores where the real names have dots, so frStyles maps
                // "Theme_Material" back to "Theme.Material" for names that framework-res knows.
                if (m.group(1).equals("style")) frStyles.put(m.group(2).replace('.', '_'), m.group(2));
            }
        }
        // A failed dump, or one listing no public resource, stops the build.
        if (p.waitFor() != 0 || frPublic.isEmpty()) throw new BuildError("aapt dump resources " + fr + " failed");
        StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
        int n = 0, skipped = 0;
        try (ZipFile z = new ZipFile(jar.toFile())) {
            for (String type : EXT_TYPES) {
                // Reads android/R$type.class from the jar for each type; a type without such a
                // class is skipped.
                ZipEntry e = z.getEntry("android/R$" + type + ".class");
                if (e == null) continue;
                Map<String, Integer> fields;
                try (InputStream in = z.getInputStream(e)) { fields = intConstants(in.readAllBytes()); }
                Map<Integer, Integer> typeBytes = new HashMap<>();
                // Bits 16 to 23 of an id are its type byte, and the most common one among the
                // class's fields is taken as the type's. If most attr ids read 0x0101xxxx, that
                // byte is 0x01.
                fields.values().forEach(v -> typeBytes.merge((v >> 16) & 0xff, 1, Integer::sum));
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Map.Entry<String, Integer> f : fields.entrySet()) {
                    // Style names use the dotted name from framework-res when known; otherwise
                    // every underscore becomes a dot.
                    String name = type.equals("style") ? frStyles.getOrDefault(f.getKey(), f.getKey().replace('_', '.')) : f.getKey();
                    int id = f.getValue();
                    // Names already public in framework-res are left out, so only what the jar has
                    // beyond it is declared.
                    if (frPublic.contains(type + "/" + name)) continue;
                    // An id is declared only if its top byte is 1 and its type byte is the common
                    // one; any other id is counted as skipped.
                    if ((id >>> 24) != 1 || ((id >> 16) & 0xff) != typeByte) { skipped++; continue; }   // staging-block ids
                    // The public entry pins the exact id of the jar's constant, written as eight
                    // hex digits.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    val.append("  ").append(switch (type) {   // placeholder values: only the names and ids matter
                        case "attr" -> "<attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";
                        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                        case "style" -> "<style name=\"" + name + "\" parent=\"\"/>";   // dotted names would imply a parent
                        case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                        case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        default -> "<bool name=\"" + name + "\">false</bool>";
                    }).append('\n');
                    n++;
                }
            }
        }
        write(dir.resolve("res/values/public.xml"), pub + "</resources>\n", StandardCharsets.UTF_8);
        write(dir.resolve("res/values/values.xml"), val + "</resources>\n", StandardCharsets.UTF_8);
        // A minimal manifest for package "android", which aapt package needs to build the apk.
        write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n", StandardCharsets.UTF_8);
        List<String> cmd = List.of(aapt(), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        Path log = dir.resolve("aapt.log");
        // On failure, the first 30 lines of the log are shown before the error.
        if (new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start().waitFor() != 0) {
            Files.readAllLines(log).stream().limit(30).forEach(l -> System.out.println("[android-res] " + l));
            throw new BuildError("building framework-ext.apk failed: " + String.join(" ", cmd));
        }
        // stamp.txt is written last, so a failed build leaves no stamp and is redone on the next
        // run.
        Files.writeString(st, stamp);
        System.out.println("[android-res] framework-ext.apk: " + n + " public resources of " + jar.getFileName() + " missing from "
                + fr.getFileName() + (skipped > 0 ? " (" + skipped + " with staging ids skipped)" : ""));
        return apk;
    }

    // ---- class files: the int constants of android.R$x; the R field reads in AAR bytecode

    static int u2(byte[] b, int p) { return ((b[p] & 0xff) << 8) | (b[p + 1] & 0xff); }

    /**
     * A big-endian 32-bit value made from two u2 halves; the result is a signed int.
     */
    static int s4(byte[] b, int p) { return (u2(b, p) << 16) | u2(b, p + 2); }

    /**
     * Entry i is a Utf8 entry: a two-byte length at offs[i], then that many bytes, decoded as
     * UTF-8.
     */
    static String utf(byte[] b, int[] offs, int i) { return new String(b, offs[i] + 2, u2(b, offs[i]), StandardCharsets.UTF_8); }

    /** Fills tags[i] and offs[i] (offset of entry i's data) from the constant pool; returns the offset after it. */
    static int parsePool(byte[] b, int[] tags, int[] offs) {
        // A class file starts with magic (4 bytes), minor and major version (2 each) and the pool
        // count, so entries begin at byte 10. Index 0 is unused, and indices run from 1 to count -
        // 1.
        int p = 10;
        for (int i = 1; i < tags.length; i++) {
            int tag = tags[i] = b[p] & 0xff;
            // offs[i] points just past the tag byte, at the entry's own data.
            offs[i] = p + 1;
            switch (tag) {
                // A Utf8 entry is a tag, a two-byte length and that many bytes.
                case 1 -> p += 3 + u2(b, p + 1);
                case 3, 4, 9, 10, 11, 12, 17, 18 -> p += 5;
                // Long and Double entries take two pool slots, so the index skips the next one.
                case 5, 6 -> { p += 9; i++; }
                case 7, 8, 16, 19, 20 -> p += 3;
                case 15 -> p += 4;
                // An unknown tag ends the parse, since the sizes of the entries after it cannot be
                // known.
                default -> throw new IllegalStateException("bad constant pool tag " + tag);
            }
        }
        return p;
    }

    static Map<String, Integer> intConstants(byte[] b) {
        int n = u2(b, 8);
        int[] tags = new int[n], offs = new int[n];
        // After the pool come access flags, this_class and super_class, two bytes each.
        int p = parsePool(b, tags, offs) + 6;   // access, this, super
        // The interfaces are a two-byte count and two bytes per index.
        p += 2 + 2 * u2(b, p);                  // interfaces
        Map<String, Integer> out = new LinkedHashMap<>();
        int fields = u2(b, p);
        p += 2;
        // Each field has access, name index, descriptor index and attribute count (8 bytes),
        // followed by its attributes.
        for (int f = 0; f < fields; f++) {   // access, name, descriptor, attributes
            String name = utf(b, offs, u2(b, p + 2));
            int attrs = u2(b, p + 6);
            p += 8;
            // Each attribute is a name index, a four-byte length and its data, so the next one
            // starts 6 + length bytes later. A ConstantValue that points at an Integer entry (tag
            // 3) gives the field's value; other fields are not returned.
            for (int a = 0; a < attrs; a++, p += 6 + s4(b, p + 2))
                if (utf(b, offs, u2(b, p)).equals("ConstantValue") && tags[u2(b, p + 6)] == 3) out.put(name, s4(b, offs[u2(b, p + 6)]));
        }
        return out;
    }

    static final byte[] R_MARK = "/R$".getBytes(StandardCharsets.US_ASCII);

    /** Calls back (class internal name, field name) for every Fieldref to a class named .../R$type. */
    static void rFieldRefs(byte[] b, BiConsumer<String, String> cb) {
        search:
        for (int i = 0; ; i++) {
            // Searches the bytes for "/R$" anywhere. A class without it has no R class name in its
            // pool, so its pool is not parsed.
            if (i + R_MARK.length > b.length) return;   // quick filter: no "/R$" anywhere
            for (int j = 0; j < R_MARK.length; j++) if (b[i + j] != R_MARK[j]) continue search;
            break;
        }
        int n = u2(b, 8);
        int[] tags = new int[n], offs = new int[n];
        parsePool(b, tags, offs);
        // For each Fieldref (tag 9), the class index leads to a Class entry whose name index gives
        // the internal name, such as "com/x/R$string". The first index of its NameAndType entry
        // gives the field name.
        for (int i = 1; i < n; i++) {
            if (tags[i] != 9) continue;
            String cls = utf(b, offs, u2(b, offs[u2(b, offs[i])]));
            if (cls.contains("/R$")) cb.accept(cls, utf(b, offs, u2(b, offs[u2(b, offs[i] + 2)])));
        }
    }

    /**
     * refs holds {class, field, origin} triples of R field reads; shipped holds the internal names
     * of R classes found inside the AARs' jars.
     */
    static class RefScan { final List<String[]> refs = new ArrayList<>(); final Set<String> shipped = new HashSet<>(); }

    /** R field reads {class, field, "aar (class file)"} in the AARs' jars, and the R classes the AARs ship themselves. */
    static RefScan scanRefs(List<Aar> aars) throws IOException {
        RefScan s = new RefScan();
        for (Aar a : aars) {
            try (ZipFile zip = new ZipFile(a.zip.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!isJarInAar(e.getName())) continue;
                    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(zip.getInputStream(e)))) {
                        for (ZipEntry j; (j = in.getNextEntry()) != null; ) {
                            String cn = j.getName();
                            if (!cn.endsWith(".class")) continue;
                            // R classes inside the jars are recorded without ".class", e.g.
                            // "com/x/R$id", and are not scanned themselves.
                            if (cn.matches(".*/R\\$\\w+\\.class")) { s.shipped.add(cn.substring(0, cn.length() - 6)); continue; }
                            // A class that fails to parse throws from rFieldRefs and is skipped.
                            try { rFieldRefs(in.readAllBytes(), (c, f) -> s.refs.add(new String[]{c, f, a.name + " (" + cn + ")"})); }
                            catch (RuntimeException ex) { /* not a class file we understand: no check */ }
                        }
                    }
                }
            }
        }
        return s;
    }

    static int checkSymbols(RefScan s, Map<String, Map<String, Map<String, String>>> rClasses, Path report) throws IOException {
        Map<String, String> missing = new TreeMap<>();   // symbol -> first AAR/class reading it
        for (String[] r : s.refs) {
            // "com/x/R$string" with field "title" gives package "com.x" and type "string",
            // reported as "com.x.R.string.title".
            int cut = r[0].lastIndexOf("/R$");
            String pkg = r[0].substring(0, cut).replace('/', '.'), type = r[0].substring(cut + 3);
            // A read passes when it targets android.R, an R class that an AAR ships itself, or a
            // field present in the generated R class of its package.
            if (pkg.equals("android") || s.shipped.contains(r[0])
                    || rClasses.getOrDefault(pkg, Map.of()).getOrDefault(type, Map.of()).containsKey(r[1])) continue;
            // Each missing symbol keeps the first AAR and class that read it, and the TreeMap
            // sorts the report.
            missing.putIfAbsent(pkg + ".R." + type + "." + r[1], r[2]);
        }
        // The report is written on every run and is empty when nothing is missing.
        Files.writeString(report, missing.entrySet().stream().map(e -> e.getKey() + "\t" + e.getValue() + "\n").collect(Collectors.joining()));
        return missing.size();
    }

    /** R.txt -> type -> name -> value ("0x7f..." or "{ ... }"). */
    static Map<String, Map<String, String>> readRTxt(Path f) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (String l : Files.readAllLines(f, RAW)) {
            // The split limit of 4 keeps the value whole. "int[] styleable Foo { 0x7f010000,
            // 0x7f010001 }" gives type "styleable", name "Foo" and the braced list. Lines with
            // fewer than four parts are skipped.
            String[] p = l.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            String v = p[3].trim();
            // An int[] value without braces is wrapped, so the R generation always writes an array
            // for it. A later line with the same type and name overwrites an earlier one.
            out.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], p[0].equals("int[]") && !v.startsWith("{") ? "{ " + v + " }" : v);
        }
        return out;
    }

    // ---- manifest merge

    static class ManifestResult { Path aaptManifest; String originalPackage, applicationId; }

    /**
     * Lists, per manifest tag, the android: attributes that hold class names and so may be written
     * relative to the package.
     */
    static final Map<String, List<String>> CLASS_ATTRS = Map.of(
            "application", List.of("name", "backupAgent", "manageSpaceActivity"), "activity", List.of("name", "parentActivityName"),
            "activity-alias", List.of("name", "targetActivity", "parentActivityName"), "service", List.of("name"),
            "receiver", List.of("name"), "provider", List.of("name"), "instrumentation", List.of("name"));

    static String absName(String name, String pkg) {
        // With pkg "com.lib": ".ui.Main" gives "com.lib.ui.Main", "Main" gives "com.lib.Main", and
        // "a.b.Main" stays. A null or empty name, or a null pkg, leaves the name as it is.
        if (name == null || name.isEmpty() || pkg == null || (name.contains(".") && !name.startsWith("."))) return name;
        return name.startsWith(".") ? pkg + name : pkg + "." + name;
    }

    /** Makes the class-name attributes of e (and, for application, of its components) absolute against pkg. */
    static void absolutize(Element e, String pkg) {
        // Only attributes that are present change; tags missing from CLASS_ATTRS are left alone.
        for (String a : CLASS_ATTRS.getOrDefault(e.getTagName(), List.of()))
            if (e.hasAttributeNS(ANDROID_NS, a))
                e.setAttributeNS(ANDROID_NS, "android:" + a, absName(e.getAttributeNS(ANDROID_NS, a), pkg));
        if (e.getTagName().equals("application")) for (Element c : children(e)) absolutize(c, pkg);
    }

    /** Adds child before `before` (or at the end of parent), with a new line + indent so the file stays readable. */
    static void addPretty(Element parent, Element child, Node before, String indent) {
        Document d = parent.getOwnerDocument();
        // With before, the child and then a line break plus indent go in front of before, so
        // before keeps its own indented line.
        if (before != null) {
            parent.insertBefore(child, before);
            parent.insertBefore(d.createTextNode("\n" + indent), before);
            return;
        }
        Node last = parent.getLastChild();
        // At the end: if the last node is not blank text, a line break plus the indent minus up to
        // four spaces is appended for the closing tag. The child and its own line break go in
        // front of it, so an eight-space indent leaves the closing tag at four.
        if (!(last instanceof Text && last.getTextContent().isBlank()))
            last = parent.appendChild(d.createTextNode("\n" + indent.substring(Math.min(4, indent.length()))));
        parent.insertBefore(d.createTextNode("\n" + indent), last);
        parent.insertBefore(child, last);
    }

    static void removeNode(Node n) {
        // The blank text just before the node goes too, so no empty line remains where the node
        // was.
        if (n.getPreviousSibling() instanceof Text && n.getPreviousSibling().getTextContent().isBlank())
            n.getParentNode().removeChild(n.getPreviousSibling());
        n.getParentNode().removeChild(n);
    }

    static void stripTools(Element e) {
        NamedNodeMap at = e.getAttributes();
        // Runs backwards because each removal shifts the later indexes of the live map. Removes
        // every tools: attribute and any declaration that binds a prefix to the tools URI.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (XMLNS.equals(a.getNamespaceURI()) && TOOLS_NS.equals(a.getValue()))) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripTools(c);
    }

    static Element importClean(Document doc, Element e) {
        // Makes a deep copy into doc without tools: markup, so the directives of a library do not
        // reach the merged file.
        Element imp = (Element) doc.importNode(e, true);
        stripTools(imp);
        return imp;
    }

    static Document parseManifest(Path f, String appId) throws Exception {
        // ${applicationId} is replaced in the raw text before parsing, so it works in any
        // attribute or text.
        String text = Files.readString(f, StandardCharsets.UTF_8).replace("${applicationId}", appId);
        return docBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** App manifest + the AARs' <application> children, <permission>, <uses-permission> (AGP-like, simplified). */
    static ManifestResult mergeManifest(List<Aar> aars, Path out) throws Exception {
        Path src = path("manifest");
        if (!Files.isRegularFile(src)) throw new BuildError("--manifest not found: " + src);
        // The package is read from the file as written, before any substitution.
        String pkg0 = docBuilder().parse(src.toFile()).getDocumentElement().getAttribute("package");
        if (pkg0.isEmpty()) throw new BuildError(src + " has no package attribute");
        // A blank or missing --application-id means the package itself.
        String appId = opt.getOrDefault("application-id", "").isBlank() ? pkg0 : opt.get("application-id").trim();
        Document doc = parseManifest(src, appId);
        Element root = doc.getDocumentElement();
        // Uses the first <application>, or appends an empty one so that AAR components always have
        // a place.
        Element app = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst()
                .orElseGet(() -> (Element) root.appendChild(doc.createElement("application")));
        // Keyed by absolute name, entries holds elements of the merged document. appOwned holds
        // components the app marks with a tools:node other than merge. removed holds names, and
        // "component|meta-data" pairs, that the app removes. perms holds the permission names
        // already present.
        Map<String, Element> entries = new HashMap<>();   // android:name -> component (the app's own first)
        Set<String> appOwned = new HashSet<>(), removed = new HashSet<>(), perms = new HashSet<>();
        for (Element c : children(app)) {
            // The app's names are made absolute against its package only for the lookup; the
            // elements keep their text.
            String name = absName(c.getAttributeNS(ANDROID_NS, "name"), pkg0), node = c.getAttributeNS(TOOLS_NS, "node");
            if (node.equals("remove")) { removed.add(name); removeNode(c); continue; }
            entries.put(name, c);
            if (!node.isEmpty() && !node.equals("merge")) appOwned.add(name);   // tools:node="replace" etc.: the app's as is
            for (Element md : children(c))   // <meta-data android:name="x" tools:node="remove"/>: keep x out
                if (md.getAttributeNS(TOOLS_NS, "node").equals("remove")) { removed.add(name + "|" + md.getAttributeNS(ANDROID_NS, "name")); removeNode(md); }
        }
        // Tags starting with "uses-permission" cover both uses-permission and
        // uses-permission-sdk-23.
        for (Element c : children(root))
            if (c.getTagName().startsWith("uses-permission") || c.getTagName().equals("permission")) perms.add(c.getAttributeNS(ANDROID_NS, "name"));
        int added = 0;
        for (Aar a : aars) {
            Path mf = a.dir.resolve("AndroidManifest.xml");
            if (!Files.isRegularFile(mf)) continue;
            for (Element c : children(parseManifest(mf, appId).getDocumentElement())) {
                String tag = c.getTagName();
                if (List.of("permission", "uses-permission", "uses-permission-sdk-23").contains(tag)) {
                    // A permission from an AAR is added before <application>, and only if its name
                    // is new.
                    if (perms.add(c.getAttributeNS(ANDROID_NS, "name"))) { addPretty(root, importClean(doc, c), app, "    "); added++; }
                    continue;
                }
                if (!tag.equals("application")) continue;
                for (Element comp : children(c)) {
                    // AAR component names become absolute against the AAR's package so they match
                    // the app's keys; without a package they stay as written.
                    absolutize(comp, a.pkg);
                    String name = comp.getAttributeNS(ANDROID_NS, "name");
                    Element have = entries.get(name);
                    // Skipped: names the app removes, components the AAR itself marks for removal,
                    // and app-owned components.
                    if (removed.contains(name) || comp.getAttributeNS(TOOLS_NS, "node").equals("remove") || appOwned.contains(name)) continue;
                    // A new component is copied without tools: attributes, appended to application
                    // and remembered, so a later AAR with the same name merges into it.
                    if (have == null) {
                        Element imp = importClean(doc, comp);
                        addPretty(app, imp, null, "        ");
                        entries.put(name, imp);
                        added++;
                        continue;
                    }
                    // For a name that is already present, only the android: attributes it lacks
                    // are copied, so existing values win, whether the app's or an earlier AAR's.
                    NamedNodeMap at = comp.getAttributes();   // same component: union of attributes and <meta-data>
                    for (int i = 0; i < at.getLength(); i++) {
                        Attr x = (Attr) at.item(i);
                        if (ANDROID_NS.equals(x.getNamespaceURI()) && !have.hasAttributeNS(ANDROID_NS, x.getLocalName()))
                            have.setAttributeNS(ANDROID_NS, "android:" + x.getLocalName(), x.getValue());
                    }
                    // A meta-data from the AAR is added only if its name is new on the component
                    // and the app does not remove it.
                    Set<String> metas = children(have).stream().filter(x -> x.getTagName().equals("meta-data"))
                            .map(x -> x.getAttributeNS(ANDROID_NS, "name")).collect(Collectors.toSet());
                    for (Element md : children(comp)) {
                        String mdName = md.getAttributeNS(ANDROID_NS, "name");
                        if (md.getTagName().equals("meta-data") && !removed.contains(name + "|" + mdName) && metas.add(mdName))
                            addPretty(have, importClean(doc, md), null, "            ");
                    }
                }
            }
        }
        // Removes the tools: attributes and the tools namespace declaration left in the app's own
        // elements.
        stripTools(root);
        ManifestResult r = new ManifestResult();
        r.originalPackage = pkg0;
        r.applicationId = appId;
        Path text = out.resolve("AndroidManifest.xml");
        // When the id equals the package, one file serves both aapt and the text copy.
        r.aaptManifest = appId.equals(pkg0) ? text : out.resolve("manifest-" + pkg0).resolve("AndroidManifest.xml");
        if (!appId.equals(pkg0)) {   // aapt: original package + --rename-manifest-package; Robolectric's text copy: the id, absolute names
            // The aapt copy is written before the changes below, so it keeps the original package
            // and the names as merged.
            writeXml(doc, r.aaptManifest);
            // Relative names in the text copy would resolve against the new package, so they are
            // first made absolute against the original. This covers application, its components
            // and any top-level instrumentation.
            absolutize(app, pkg0);
            for (Element c : children(root)) if (c.getTagName().equals("instrumentation")) absolutize(c, pkg0);
            root.setAttribute("package", appId);
        }
        // The text manifest always goes to out/AndroidManifest.xml.
        writeXml(doc, text);
        System.out.println("[android-res] manifest: " + added + " entries merged from the AARs' manifests");
        return r;
    }
}
