#!/usr/bin/env python3
"""Android steps Maven lacks: unpacks the AARs, makes R with Debian's aapt and the resource apk
that Robolectric loads, and writes Robolectric's test_config.properties.

Run by exec-maven-plugin in generate-sources, from the project root:
  android_res.py <target dir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
framework = sys.argv[2]
root = os.getcwd()
aars = os.path.join(target, "aar")
unpacked = os.path.join(target, "aar-unpacked")
gen = os.path.join(target, "generated-sources", "r")
TEST_ONLY = ("monitor-", "espresso-")  # AARs that Robolectric brings: test class path only
SUPPORT_LIBRARY = ("refresh-",)  # served SmartRefreshLayout 2.x AARs, built on the support library


def unpack(aar, dest):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    test_only = os.path.basename(aar).startswith(TEST_ONLY)
    classes_out = os.path.join(target, "test-classes" if test_only else "classes")
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    if os.path.basename(aar).startswith(SUPPORT_LIBRARY):
        asm = ":".join(glob.glob(os.path.join(target, "tools", "asm-*.jar")))
        subprocess.run(["java", "-cp", asm, "build/Remap.java", jars[0], jars[0] + ".androidx"], check=True)
        jars[0] += ".androidx"
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_out, [n for n in z.namelist() if not n.startswith("META-INF/")])


def fix_res(res):
    """aapt v1 can't read some aapt2-era resource syntax; rewrite it in place."""
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        if kind == "values":
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        elif kind in ("layout", "xml", "menu"):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def main():
    stamp = os.path.join(unpacked, ".done")
    res_dirs, packages = [], []
    if not os.path.exists(stamp):
        shutil.rmtree(unpacked, ignore_errors=True)
        for aar in sorted(glob.glob(os.path.join(aars, "*.aar"))):
            dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
            unpack(aar, dest)
            if os.path.isdir(os.path.join(dest, "res")):
                fix_res(os.path.join(dest, "res"))
        open(stamp, "w").close()
    for dest in sorted(glob.glob(os.path.join(unpacked, "*"))):
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(manifest) or os.path.basename(dest).startswith(TEST_ONLY):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            packages.append(pkg)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk_dir = os.path.join(target, "android")
    os.makedirs(apk_dir, exist_ok=True)
    apk = os.path.join(apk_dir, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", framework, "-S", "src/main/res"]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--extra-packages", ":".join(packages + ["com.milario.common"]), "-J", gen, "-F", apk]
    subprocess.run(cmd, check=True)
    slim_r(packages + ["com.milario.common"])
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.milario\n")


def slim_r(packages):
    """aapt writes a full R per package; make each extra package's R types extend the app's."""
    app = os.path.join(gen, "com", "milario", "R.java")
    text = open(app, encoding="utf-8").read()
    open(app, "w", encoding="utf-8").write(text.replace("public static final class", "public static class"))
    types = re.findall(r"public static final class (\w+) \{", text)
    for pkg in packages:
        path = os.path.join(gen, *pkg.split("."), "R.java")
        body = "".join("    public static final class %s extends com.milario.R.%s {}\n" % (t, t) for t in types)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


main()
