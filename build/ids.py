#!/usr/bin/env python3
"""The committed R.java's ids for aapt2.

ids.py stable R.java RES_DIR  prints aapt2 --stable-ids lines for every id of R.java
ids.py check R.java OTHER_R   fails when an id that both files hold differs
"""
import glob, re, sys

PACKAGE = 'kr.co.dalvatix.webnovel'


def ids(path):
    found, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind:
            found[(kind, m.group(1))] = int(m.group(2), 0)
    return found


def stable(r_java, res):
    styles = {}
    for f in glob.glob(res + '/values*/*.xml'):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            styles[name.replace('.', '_')] = name
    for (kind, name), value in sorted(ids(r_java).items(), key=lambda e: e[1]):
        if kind == 'style':
            name = styles.get(name, name)
        print(f'{PACKAGE}:{kind}/{name} = 0x{value:08x}')


def check(r_java, other):
    committed, linked = ids(r_java), ids(other)
    wrong = [(k, committed[k], linked[k]) for k in committed if k in linked and committed[k] != linked[k]]
    for (kind, name), want, got in wrong:
        print(f'id differs: R.{kind}.{name} is 0x{want:08x} in R.java, 0x{got:08x} linked', file=sys.stderr)
    kept = sum(1 for k in committed if k in linked)
    print(f'ids: {kept} app resources linked with their committed ids, {len(wrong)} differ')
    sys.exit(1 if wrong else 0)


if __name__ == '__main__':
    {'stable': stable, 'check': check}[sys.argv[1]](*sys.argv[2:])
