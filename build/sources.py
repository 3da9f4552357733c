#!/usr/bin/env python3
"""Links the sources that the build compiles into target/src-main: every file under src/main/java
except those named in build/excluded-sources.txt (one path a line, relative to the project root;
the list of files still left out of the build, which only ever shrinks); and the stand-ins in stubs/
into target/src-stubs, less stubs/bike (the bike stand-in runs on Robolectric's shadows: the tests compile it)."""
import os, shutil
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
excluded = set()
with open('build/excluded-sources.txt', encoding='utf-8') as f:
    for line in f:
        line = line.strip()
        if line and not line.startswith('#'):
            excluded.add(line)
out = 'target/src-main'
shutil.rmtree(out, ignore_errors=True)
count = 0
for d, _, files in os.walk('src/main/java'):
    for name in files:
        p = os.path.join(d, name)
        if p in excluded or not name.endswith(('.kt', '.java')):
            continue
        dest = os.path.join(out, os.path.relpath(p, 'src/main/java'))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.link(p, dest)
        count += 1
print(f'sources: {count} files built, {len(excluded)} left out')
out = 'target/src-stubs'
shutil.rmtree(out, ignore_errors=True)
for d, _, files in os.walk('stubs'):
    for name in files:
        p = os.path.join(d, name)
        if p.startswith('stubs/bike/') or not name.endswith(('.kt', '.java')):
            continue
        dest = os.path.join(out, os.path.relpath(p, 'stubs'))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.link(p, dest)
