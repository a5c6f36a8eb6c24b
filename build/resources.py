#!/usr/bin/env python3
"""Build steps run by Maven before the compilers: `aars OUT` in build/aars, `app` in build/app.

1. Stages src/main/java into target/staged, leaving out what build/excluded-sources.txt lists.
2. (build/aars) Unpacks the AARs that Maven copied to target/aar-files and puts their classes
   into that module's output, a class path entry of build/app: Maven puts no AAR on a class path.
3. Compiles src/main/res and the libraries' res/ with Debian's aapt into target/resources.ap_,
   writing an R class for the app and for every package that reads one.
4. Hands the resource package to Robolectric (com/android/tools/test_config.properties).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.environ.get('BUILD_DIR') or os.path.join(ROOT, 'target')
AAR_FILES = os.path.join(TARGET, 'aar-files')
AAR_DIR = os.path.join(TARGET, 'aar')
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dorrozo.wallpapers.musicringtonesforandroid'
# Packages of the app's own code that read an R of their own.
APP_R_PACKAGES = ['app.callscreen.res', 'callscreen', 'resources']


def stage_sources():
    excluded = []
    listing = os.path.join(ROOT, 'build', 'excluded-sources.txt')
    if os.path.exists(listing):
        for line in open(listing):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.append(line.rstrip('/'))
    src = os.path.join(ROOT, 'src', 'main', 'java')
    staged = os.path.join(TARGET, 'staged')
    shutil.rmtree(staged, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), src)
            if any(rel == e or rel.startswith(e + '/') for e in excluded):
                continue
            dest = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, name), dest)
    # The classes of files left out must not linger from an earlier build.
    shutil.rmtree(os.path.join(TARGET, 'classes'), ignore_errors=True)
    return excluded


def unpack_classes(out):
    """Puts the classes of every AAR into build/aars' output, a class path entry of build/app."""
    marker = os.path.join(out, '.aar-classes')
    if os.path.exists(marker):
        return
    for name in sorted(os.listdir(AAR_DIR)):
        aar = os.path.join(AAR_DIR, name)
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [n for n in z.namelist() if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'])
    open(marker, 'w').close()


def manifest_package(aar):
    text = open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')
ATTR_IN_STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
PERCENT_DIMEN = re.compile(r'<dimen name="([^"]+)">[0-9.]+%</dimen>')
API_QUALIFIER = re.compile(r'-v(\d+)$')


def normalise_res(src, dest):
    """Rewrites library resource syntax that Debian's aapt (v1, API 29 framework) cannot read."""
    macros = {}
    fractions = set()  # dimens whose value is a percentage, which this aapt takes only as fractions
    files = []
    for dirpath, _, names in os.walk(src):
        qual = API_QUALIFIER.search(os.path.basename(dirpath))
        if qual and int(qual.group(1)) > 29:
            continue  # resources for API levels the framework package does not know
        for name in names:
            path = os.path.join(dirpath, name)
            files.append(path)
            if name.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(path, encoding='utf-8').read()
                for m in MACRO.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(PERCENT_DIMEN.findall(text))

    def expand(text):
        for _ in range(5):
            new = re.sub(r'[@?]macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    for path in files:
        # This aapt knows no navigation type: a graph is an xml resource, which NavInflater reads alike.
        rel = re.sub(r'^navigation(?=[-/])', 'xml', os.path.relpath(path, src))
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copy2(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        text = MACRO.sub('', text).replace('@navigation/', '@xml/')
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<fraction name="\1">\2</fraction>', text)
        for name in fractions:
            text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
        text = expand(text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
        if not os.path.basename(os.path.dirname(path)).startswith('values'):
            text = re.sub(r'"@id/', '"@+id/', text)

        def dedupe(m):
            seen = set()

            def keep(a):
                name = a.group(2)
                if name in seen:
                    return ''
                seen.add(name)
                if name.startswith('android:'):
                    return '<attr name="%s"/>' % name
                return a.group(0)
            body = re.sub(r'<attr\b([^>]*?)name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', keep, m.group(2), flags=re.S)
            return m.group(1) + body + m.group(3)
        text = ATTR_IN_STYLEABLE.sub(dedupe, text)
        open(out, 'w', encoding='utf-8').write(text)


def unpack_aars():
    for name in sorted(os.listdir(AAR_FILES)):
        dest = os.path.join(AAR_DIR, name[:-len('.aar')])
        if name.endswith('.aar') and not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(AAR_FILES, name)) as z:
                z.extractall(dest)


def compile_resources():
    lib_res = []
    packages = list(APP_R_PACKAGES)
    for name in sorted(os.listdir(AAR_DIR)):
        aar = os.path.join(AAR_DIR, name)
        if not os.path.isdir(aar):
            continue
        pkg = manifest_package(aar)
        r_txt = os.path.join(aar, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and pkg not in packages:
            packages.append(pkg)  # its classes read an R of their own
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        norm = os.path.join(TARGET, 'aar-res', name)
        if not os.path.isdir(norm):
            normalise_res(res, norm)
        lib_res.append(norm)
        if pkg not in packages:
            packages.append(pkg)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK_RES, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(packages)]
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    for res in ([app_res] if os.path.isdir(app_res) else []) + lib_res:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    # normalise_res drops android:lStar (API 31), which androidx.core still reads as
    # R.styleable.ColorStateListItem_android_lStar: give it the index of the same-named lStar.
    for dirpath, _, names in os.walk(gen):
        for name in names:
            path = os.path.join(dirpath, name)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'( +)public static final int ColorStateListItem_lStar ?= ?(\d+);',
                         r'\g<0>\n\1public static final int ColorStateListItem_android_lStar = \2;', text)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    config_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    if sys.argv[1] == 'aars':
        unpack_aars()
        unpack_classes(sys.argv[2])
    else:
        left_out = stage_sources()
        print('Source files not yet joined to the build (build/excluded-sources.txt): %d' % len(left_out))
        compile_resources()
