#!/usr/bin/env python3
"""Prepares the app's build: its sources, its resources and Robolectric's view of it.

1. Copies the files that app/compile-list.txt names (glob patterns under src/main/java; a line
   starting with ! leaves files out) into target/build-src.
2. Links one resource table with Debian's aapt from src/main/res and every AAR's res/, and
   writes R.java. aapt v1 rejects some newer AAR resource XML, so copies of those are rewritten.
3. Writes an R for each AAR package and each package the code imports R from; its nested
   classes extend the app's, so every field resolves to the one table.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys

root = os.path.abspath(sys.argv[1])
src = os.path.join(root, "src", "main", "java")
target = os.path.join(root, "target")
app_package = "uk.co.ralvavio.nbrownapp"
framework = "/usr/share/android-framework-res/framework-res.apk"


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and open(path).read() == text:
        return
    with open(path, "w") as out:
        out.write(text)


# 1. sources
chosen = set()
for line in open(os.path.join(root, "app", "compile-list.txt")):
    line = line.split("#", 1)[0].strip()
    if not line:
        continue
    drop = line.startswith("!")
    found = {os.path.relpath(p, src) for p in glob.glob(os.path.join(src, line.lstrip("!")), recursive=True)
             if p.endswith((".kt", ".java")) and os.path.isfile(p)}
    chosen = chosen - found if drop else chosen | found
build_src = os.path.join(target, "build-src")
for dirpath, _, files in os.walk(build_src):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), build_src)
        if rel not in chosen:
            os.remove(os.path.join(dirpath, f))
            # Classes of a file that left the build must not stay on the class path.
            shutil.rmtree(os.path.join(target, "classes"), ignore_errors=True)
for rel in chosen:
    dest = os.path.join(build_src, rel)
    if not os.path.exists(dest) or os.path.getmtime(dest) != os.path.getmtime(os.path.join(src, rel)):
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), dest)

# 2. resources
aar_res = os.path.join(root, "libs", "target", "aar-res")
fixed = os.path.join(target, "aar-res")
shutil.rmtree(fixed, ignore_errors=True)
res_dirs, packages, macros = [], set(), {}
for path in glob.glob(os.path.join(aar_res, "*", "res", "values", "*.xml")):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path).read()):
        macros[name] = value.strip()
for name in sorted(os.listdir(aar_res)) if os.path.isdir(aar_res) else []:
    packages.add(open(os.path.join(aar_res, name, "package")).read().strip())
    res = os.path.join(aar_res, name, "res")
    if not os.path.isdir(res):
        continue
    out_res = os.path.join(fixed, name)
    for path in glob.glob(os.path.join(res, "**", "*"), recursive=True):
        if not os.path.isfile(path):
            continue
        rel = os.path.relpath(path, res)
        data = open(path, "rb").read()
        if path.endswith(".xml"):
            text = data.decode("utf-8")
            text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
            while "@macro/" in text:
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r"<id name=", '<item type="id" name=', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'(<dimen name="[^"]*">-?[\d.]+)%</dimen>', r"\1dp</dimen>", text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")|<attr (name="android:[^"]+") format="[^"]*"',
                          lambda m: "<attr " + (m.group(1) or m.group(2)), text)
            if rel.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')

            def dedupe(match):
                seen, lines = set(), []
                for attr in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", match.group(2), flags=re.S):
                    key = re.search(r'name="([^"]+)"', attr).group(1)
                    if key not in seen:
                        seen.add(key)
                        lines.append(attr)
                return match.group(1) + "".join(lines) + match.group(3)
            text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)
            data = text.encode("utf-8")
        dest = os.path.join(out_res, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "wb") as out:
            out.write(data)
    res_dirs.append(out_res)

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(root, "src", "main", "res")]
for d in res_dirs:
    command += ["-S", d]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
command += ["-I", framework, "-J", r_dir, "-F", os.path.join(target, "app.ap_")]
result = subprocess.run(command, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stdout + result.stderr)
    sys.exit(result.returncode)
app_r_path = os.path.join(r_dir, *app_package.split("."), "R.java")
app_r = open(app_r_path).read().replace("public static final class ", "public static class ")
write(app_r_path, app_r)

# 3. an R for each other package
types = re.findall(r"public static class (\w+) \{", app_r)
for source in chosen:
    for match in re.finditer(r"^import ([\w.]+)\.R;?$", open(os.path.join(src, source)).read(), re.M):
        packages.add(match.group(1))
packages.discard(app_package)
# android:lStar is stripped above, but androidx.core reads ColorStateListItem_android_lStar before
# its own lStar; both name the same colour-state attribute, so the former points at the latter.
extra = {}
if "ColorStateListItem_lStar" in app_r and "ColorStateListItem_android_lStar" not in app_r:
    extra["styleable"] = (f"public static final int ColorStateListItem_android_lStar = "
                          f"{app_package}.R.styleable.ColorStateListItem_lStar; ")
for package in sorted(packages):
    nested = "".join(f"    public static final class {t} extends {app_package}.R.{t} {{{extra.get(t, '')}}}\n" for t in types)
    write(os.path.join(r_dir, *package.split("."), "R.java"),
          f"package {package};\n\npublic final class R {{\n{nested}}}\n")

# 4. Robolectric's test config, and the temp folder its native runtime unpacks fonts into
os.makedirs(os.path.join(target, "tmp"), exist_ok=True)
write(os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties"),
      f"android_merged_manifest={root}/src/main/AndroidManifest.xml\n"
      f"android_resource_apk={target}/app.ap_\n"
      f"android_custom_package={app_package}\n")
