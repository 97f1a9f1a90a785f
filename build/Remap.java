// Build step: rewrites support-library class references in a jar to their androidx names, as Jetifier
// would, for served AARs built on the support library. Usage: java -cp asm.jar:asm-commons.jar Remap.java <in.jar> <out.jar>
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Remap {
    /**
     * Keyed by the support-library internal name of an outer class only. Nested classes are not
     * listed; map() finds them through their outer class.
     */
    static final Map<String, String> MAP = new HashMap<>();
    static {
        // Pairs in slash-separated internal-name form, which is the form ASM passes to map().
        String[][] m = {
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        };
        // A key listed twice would keep its last target.
        for (String[] e : m) MAP.put(e[0], e[1]);
    }

    static String map(String name) {
        // The annotation package is moved as a whole by prefix. The 27 characters are
        // "android/support/annotation/", so android/support/annotation/NonNull becomes
        // androidx/annotation/NonNull.
        if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
        // Splits at the first '$' so a nested class follows its outer class. For example,
        // android/support/v7/widget/RecyclerView$Adapter looks up the RecyclerView entry and keeps
        // the suffix, giving androidx/recyclerview/widget/RecyclerView$Adapter.
        int d = name.indexOf('$');
        String outer = d < 0 ? name : name.substring(0, d);
        String to = MAP.get(outer);
        if (to != null) return d < 0 ? to : to + name.substring(d);
        // Any other support-library name stops the build instead of leaving a reference that has
        // no androidx target.
        if (name.startsWith("android/support/")) throw new IllegalStateException("no androidx name for " + name);
        return name;
    }

    public static void main(String[] args) throws IOException {
        // ClassRemapper calls this for the type names it meets in the class, including those
        // inside descriptors and signatures, so every path ends in Remap.map().
        Remapper r = new Remapper() {
            @Override public String map(String internalName) { return Remap.map(internalName); }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            // Copies entries in their input order; only the bytes of .class entries change.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader cr = new ClassReader(b);
                    // Flag 0 makes the writer compute no frames or max stack values. It writes
                    // back the ones it is given, which carry the renamed types.
                    ClassWriter cw = new ClassWriter(0);
                    cr.accept(new ClassRemapper(cw, r), 0);
                    b = cw.toByteArray();
                }
                // A fresh entry carries over only the name, so the output's compression method and
                // other entry metadata are the stream's defaults.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
    }
}
