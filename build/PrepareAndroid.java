/*
 * The project's own Android build step, run by exec-maven-plugin in generate-sources
 * (java -cp target/jetifier/* build/PrepareAndroid.java <basedir> <build directory>).
 *
 * 1. Rewrites the libraries still built on android.support names to AndroidX (jetifier).
 * 2. Unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs into
 *    target/test-classes), since Maven puts no AAR on a class path.
 * 3. Runs aapt over the app's res/ and every AAR's res/, writing the resource APK and the
 *    app's two R classes, plus each library's own R class cut down to its R.txt.
 * 4. Writes Robolectric's test_config.properties.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs each step once, in order. The static base and target are set only by main and are read
 * by aapt and writeTestConfig, so those two methods need main to have run first.
 */
public class PrepareAndroid {
    /**
     * The package whose generated R.java aapt reads back, and the custom package written into the
     * test config.
     */
    static final String APP_PACKAGE = "com.soltaro.a.watercreditplatform";
    /**
     * Each package listed gets a copy of the app's R, and an AAR whose manifest declares one of
     * these packages gets no R of its own.
     */
    static final String[] APP_R_PACKAGES = {APP_PACKAGE, "com.soltaro.peixun.peixun"};
    /**
     * Matched by prefix against the AAR file name without .aar, so a name with a version suffix
     * still matches.
     */
    static final List<String> JETIFY = List.of("refresh-layout-kernel", "refresh-header-classics",
            "refresh-footer-classics", "refresh-drawable-paint", "pdfium-android");
    /**
     * Passed to aapt with -I as the framework resources, read from a fixed host path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and args[1] the build directory; fewer than two
        // arguments fail here.
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        target = Paths.get(args[1]).toAbsolutePath().normalize();
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        // aar-work holds extracted AARs and the slim and jetified copies. Nothing here clears it,
        // and the existence checks in main and jetify rely on that to skip finished work.
        Path work = Files.createDirectories(target.resolve("aar-work"));

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        // list gives an empty list for a missing directory, so no aars/main means no library
        // resources and no library R classes.
        for (Path aar : list(target.resolve("aars/main"))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Only the AAR that is extracted is replaced; the work directory keeps the original
            // name.
            if (JETIFY.stream().anyMatch(name::startsWith)) aar = jetify(aar, work);
            Path dir = work.resolve(name);
            // An existing directory counts as done, and neither extraction nor jar unpacking runs
            // again for it.
            if (!Files.exists(dir)) {
                // Native libraries under jni/ are not extracted from main AARs.
                unzip(aar, dir, e -> !e.startsWith("jni/"));
                unpackJars(dir, classes);
            }
            // Only a res directory with at least one entry is passed to aapt.
            if (Files.isDirectory(dir.resolve("res")) && list(dir.resolve("res")).size() > 0) resDirs.add(dir.resolve("res"));
            Path rTxt = dir.resolve("R.txt");
            // Keyed by the manifest's package. If two AARs declare the same package, only the
            // later R.txt path is kept. The key stays at the position of its first insertion.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) libraryRTxt.put(manifestPackage(dir.resolve("AndroidManifest.xml")), rTxt);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // The test- prefix keeps a test AAR from sharing a work directory with a main AAR of
            // the same name.
            Path dir = work.resolve("test-" + aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (!Files.exists(dir)) {
                // Test AARs keep every entry, jni/ included. They add no res directory and no
                // R.txt.
                unzip(aar, dir, e -> true);
                unpackJars(dir, testClasses);
            }
        }
        // Runs only after every main AAR is extracted, because it reads their res directories and
        // R.txt files.
        aapt(resDirs, libraryRTxt);
        writeTestConfig(testClasses);
    }

    /**
     * Sorted, so the order of AARs, the order of -S arguments and which jar wins a clashing class
     * file are the same on every run.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    static Path jetify(Path aar, Path work) throws Exception {
        // The output name depends only on the input file name. An existing jetified file is reused
        // without looking at the input again.
        Path out = work.resolve("jetified-" + aar.getFileName());
        if (Files.exists(out)) return out;
        // pdfium's jni/ is large and can't load on the host: drop it before rewriting.
        Path slim = work.resolve("slim-" + aar.getFileName());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(slim))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().startsWith("jni/")) continue;
                // A new entry carrying only the name lets the output stream work out the size and
                // checksum of the copied data itself.
                zout.putNextEntry(new ZipEntry(e.getName()));
                // Copies the bytes of the current entry only; getNextEntry moves on to the next
                // one.
                in.transferTo(zout);
            }
        }
        // Uses jetifier's default mapping config and rewrites the slim copy into out.
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, null, null);
        processor.transform(Set.of(new FileMapping(slim.toFile(), out.toFile())), true);
        return out;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                // An entry whose normalized path leaves dest, such as ../x, fails the check below
                // and is skipped.
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest)) continue;
                Files.createDirectories(f.getParent());
                // With REPLACE_EXISTING, a later write to the same path wins. In unpackJars that
                // means libs jars override classes.jar, and a later AAR in sorted order overrides
                // an earlier one.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackJars(Path aarDir, Path into) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar is unpacked first, then every file in libs in sorted order.
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        jars.addAll(list(aarDir.resolve("libs")));
        for (Path jar : jars) {
            // Files in libs that are not jars are ignored.
            if (jar.toString().endsWith(".jar")) {
                // Keeps every entry except .SF, .RSA, .DSA and .MF files directly inside META-INF,
                // such as META-INF/MANIFEST.MF. Entries in subfolders of META-INF are kept.
                unzip(jar, into, e -> !e.startsWith("META-INF/") || !e.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)"));
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="…" found in the raw text, without parsing the XML. Returns null
        // when there is no match.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void aapt(List<Path> libraryRes, Map<String, Path> libraryRTxt) throws Exception {
        // The generated R sources are wiped on each run, so the R of a library no longer present
        // disappears. r-symbols is kept, and its R.txt is rewritten by aapt.
        Path gen = target.resolve("generated-sources/r");
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package directories under -J, and --output-text-symbols writes R.txt into
        // symbols. -F writes the resource APK that writeTestConfig points to. The app's own res is
        // the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
        // Library res directories follow in AAR sorted order.
        for (Path res : libraryRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // Assets are added only when the directory exists.
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's output to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R copy or test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's second package gets the same R.
        String appR = Files.readString(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));
        for (String pkg : APP_R_PACKAGES) {
            // Only the first package declaration is rewritten. For APP_PACKAGE itself, the same
            // text is written back.
            writeR(gen, pkg, appR.replaceFirst("package [\\w.]+;", "package " + pkg + ";"));
        }
        // Each library's R: the names in its R.txt, with the app's ids.
        Map<String, String> ids = new HashMap<>();
        // Each app symbol is indexed by "type name". For example, the line "int string title …" is
        // stored under the key "string title", and the whole line is kept as the value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // The split limit of 4 keeps a styleable line's braced value list whole as the fourth
            // field.
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            // Packages that already received a copy of the app's R are skipped.
            if (Arrays.asList(APP_R_PACKAGES).contains(lib.getKey())) continue;
            // A TreeMap keeps the nested type classes sorted by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                // Library symbols missing from the app's table are dropped, as are lines with
                // fewer than four fields.
                if (f.length < 4 || !ids.containsKey(f[1] + " " + f[2])) continue;
                String[] app = ids.get(f[1] + " " + f[2]).split(" ", 4);
                // The declared type, name and value come from the app's line, so the library's ids
                // equal the merged ones. For example, the library line for "string title" becomes
                // "public static int title = <app value>;" inside class string.
                types.computeIfAbsent(app[1], k -> new StringBuilder()).append("    public static ")
                        .append(app[0]).append(' ').append(app[2]).append(" = ").append(app[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> src.append("  public static final class ").append(type)
                    .append(" {\n").append(body).append("  }\n"));
            writeR(gen, lib.getKey(), src.append("}\n").toString());
        }
    }

    static void writeR(Path gen, String pkg, String src) throws IOException {
        // The package name becomes the directory path, which is created if needed; an existing
        // R.java there is overwritten.
        Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src, StandardCharsets.UTF_8);
    }

    static void writeTestConfig(Path testClasses) throws IOException {
        // Robolectric reads this file as a class path resource, so it goes into test-classes.
        Path f = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes files and subdirectories before the directory that holds them.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
