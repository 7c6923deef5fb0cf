/*
 * Prepares Android libraries and resources for this build. main stops early when the fingerprint
 * and outputs still match. Otherwise it recreates the work folder and loads framework attribute
 * names. One pass over every AAR unpacks its jars, filters its resource XML and gathers manifest
 * pieces, which are merged into the own manifest. aapt then runs once for R sources and the
 * resource apk, R is compiled, and the properties file and the stamp are written last.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The build's Android step (run by exec-maven-plugin in generate-sources): unpacks the AARs' classes, merges the
 * manifest, runs Debian's aapt over src/main/res and the AARs' res to make R and the resource apk, and writes the
 * test_config.properties that Robolectric reads.
 * Args: basedir mainAarList testAarList rPackages
 */
public class AndroidStep {
    /**
     * Used by aapt as the -I include, and dumped by frameworkAttrs for attribute names.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        List<Path> mainAars = aars(Paths.get(args[1]));
        List<Path> testAars = aars(Paths.get(args[2]));
        // An AAR on both lists is handled once, as main, so its classes go to target/classes.
        testAars.removeAll(mainAars);
        Path target = base.resolve("target"), work = target.resolve("android");
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");

        // Hashes the AAR paths, the manifest, the res tree and this source file, so editing this
        // step also forces a rerun.
        String print = fingerprint(mainAars, testAars, manifest, res, Paths.get(args[0], "buildsrc/AndroidStep.java"));
        Path stamp = work.resolve("fingerprint");
        // A matching stamp counts only while classes/androidx and the properties file also exist.
        if (Files.exists(stamp) && Files.readString(stamp).equals(print)
                && Files.exists(target.resolve("classes/androidx")) && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("[android] up to date");
            return;
        }
        // Clearing work keeps res files from an earlier AAR list out of this run's aarN folders.
        deleteTree(work);
        Files.createDirectories(work);

        Set<String> knownAttrs = frameworkAttrs();
        List<Path> resDirs = new ArrayList<>();
        List<String> libPackages = new ArrayList<>();
        StringBuilder metaData = new StringBuilder(), activities = new StringBuilder();
        int n = 0;
        for (Path aar : concat(mainAars, testAars)) {
            boolean test = testAars.contains(aar);
            Path classes = target.resolve(test ? "test-classes" : "classes");
            Path out = work.resolve("aar" + (n++));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and jars under libs/ share one tree. A class found in two AARs
                    // keeps the later AAR's copy, and main AARs come first.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (name.startsWith("res/")) {
                        Path p = out.resolve(name);
                        Files.createDirectories(p.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (name.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8), knownAttrs).getBytes(StandardCharsets.UTF_8);
                        Files.write(p, data);
                    } else if (name.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        ZipEntry rtxt = zip.getEntry("R.txt");
                        // An AAR adds its package to the extra R packages only when it has an
                        // R.txt that is not empty. A size of -1, meaning unknown, also counts.
                        if (pkg.find() && rtxt != null && rtxt.getSize() != 0) libPackages.add(pkg.group(1));
                        // Self-closing meta-data tags come from every AAR, activities only from
                        // test AARs.
                        Matcher md = Pattern.compile("<meta-data[^>]*?/>", Pattern.DOTALL).matcher(application(m));
                        while (md.find()) metaData.append("        ").append(md.group()).append('\n');
                        if (test) {
                            Matcher act = Pattern.compile("<activity[^>]*?(/>|>.*?</activity>)", Pattern.DOTALL).matcher(application(m));
                            while (act.find()) activities.append("        ").append(act.group()).append('\n');
                        }
                    }
                }
            }
            if (Files.exists(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }

        String own = Files.readString(manifest);
        // The pieces go just before the last </application>. Without that tag the index is -1 and
        // substring throws.
        int close = own.lastIndexOf("</application>");
        String merged = own.substring(0, close) + activities + metaData + own.substring(close);
        // Copied meta-data may contain ${applicationId}, and each one is set to the own package.
        merged = merged.replaceAll("\\$\\{applicationId}", packageOf(own));
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, merged);

        Path rSrc = work.resolve("r-src"), apk = work.resolve("resources.ap_");
        Files.createDirectories(rSrc);
        // -m puts R sources in package folders under -J, and -F names the resource apk. The own
        // res is the first -S, followed by the AAR res folders in loop order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", mergedManifest.toString(), "-I", FRAMEWORK, "-J", rSrc.toString(), "-F", apk.toString(), "-S", res.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // Argument packages come first, then library packages, without duplicates. The own package
        // is removed, as aapt writes R for the manifest's package anyway.
        Set<String> extra = new LinkedHashSet<>(Arrays.asList(args[3].split(":")));
        extra.addAll(libPackages);
        extra.remove(packageOf(own));
        cmd.add("--extra-packages");
        cmd.add(String.join(":", extra));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        List<File> rFiles;
        try (Stream<Path> s = Files.walk(rSrc)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            Files.createDirectories(target.resolve("classes"));
            // R lands in target/classes beside the unpacked AAR classes, compiled for release 8.
            boolean ok = javac.getTask(null, fm, null, List.of("--release", "8", "-nowarn", "-d", target.resolve("classes").toString()),
                    null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
            if (!ok) throw new IllegalStateException("R compile failed");
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + packageOf(own) + "\n");
        // Written last, so a run that fails after work was deleted leaves no stamp and the next
        // run starts over.
        Files.writeString(stamp, print);
        System.out.println("[android] " + mainAars.size() + " main and " + testAars.size() + " test AARs, R for " + (extra.size() + 1) + " packages");
    }

    static List<Path> aars(Path list) throws IOException {
        // A missing list file reads as empty. trim drops a trailing newline that would stop the
        // last entry ending in .aar.
        String s = Files.exists(list) ? Files.readString(list).trim() : "";
        List<Path> out = new ArrayList<>();
        // Entries are split on the platform path separator, and anything but an .aar, such as a
        // plain jar, is dropped. An empty text gives an empty list.
        for (String e : s.split(File.pathSeparator)) if (e.endsWith(".aar")) out.add(Paths.get(e));
        return out;
    }

    static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

    static String application(String manifest) {
        // Lazy match from <application to the first </application> or /> after it. With no
        // application tag the result is empty, so nothing is copied.
        Matcher m = Pattern.compile("<application.*?(</application>|/>)", Pattern.DOTALL).matcher(manifest);
        return m.find() ? m.group() : "";
    }

    static String packageOf(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("manifest has no package");
        return m.group(1);
    }

    /** aapt1 wants ids as items and knows only the framework attributes up to API 29. */
    static String fixXml(String xml, Set<String> known) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // After ids become items, e.g. <id name="foo"/> to <item type="id" name="foo"/>, three
        // passes drop style items, attributes and styleable attr entries that name an android
        // attribute outside known. Each is dropped with its leading whitespace, and
        // quoteReplacement keeps $ and backslashes in kept text literal.
        Matcher item = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (item.find()) item.appendReplacement(sb, known.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
        item.appendTail(sb);
        Matcher attr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(sb.toString());
        sb = new StringBuilder();
        while (attr.find()) attr.appendReplacement(sb, known.contains(attr.group(1)) ? Matcher.quoteReplacement(attr.group()) : "");
        attr.appendTail(sb);
        Matcher styleable = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>").matcher(sb.toString());
        sb = new StringBuilder();
        while (styleable.find()) styleable.appendReplacement(sb, known.contains(styleable.group(1)) ? Matcher.quoteReplacement(styleable.group()) : "");
        styleable.appendTail(sb);
        return sb.toString();
    }

    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        // All output, stderr included, is read before waitFor. The exit code is ignored, and no
        // matches give an empty set.
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) attrs.add(m.group(1));
        p.waitFor();
        return attrs;
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            // Directories, module-info and the jar's signature files and manifest are skipped.
            if (e.isDirectory() || name.endsWith("module-info.class") || (name.startsWith("META-INF/")
                    && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA") || name.endsWith("MANIFEST.MF")))) continue;
            Path p = dir.resolve(name);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String fingerprint(List<Path> main, List<Path> test, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // AAR paths are hashed as text, one per line, main list first.
        for (Path a : concat(main, test)) md.update((a + "\n").getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Sorting makes the digest independent of walk order. Each file adds its path,
                // then its bytes, so a rename also changes the digest.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before parents, so each directory is empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
