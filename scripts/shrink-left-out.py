#!/usr/bin/env python3
"""Rewrites left-out.txt as the smallest list that builds: starts from every file under
src/main/java, keeps out those that scripts/errors reports, and repeats until the rest compiles.
Folders whose files are all out are named as one line.  Files already out stay out unless --retry; lines marked "# for good" (the README says why) always stay out."""
import os, subprocess, sys

ROOT = "src/main/java"
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
every = sorted(os.path.relpath(os.path.join(d, f), ROOT) for d, _, fs in os.walk(ROOT) for f in fs)


def read_left():
    left = set()
    for line in open("left-out.txt"):
        line = line.split("#")[0].strip().rstrip("/")
        if line:
            left.update(f for f in every if f == line or f.startswith(line + "/"))
    return left


def read_permanent():
    perm = set()
    for line in open("left-out.txt"):
        if "# for good" in line:
            entry = line.split("#")[0].strip().rstrip("/")
            perm.update(f for f in every if f == entry or f.startswith(entry + "/"))
    return perm


def write_left(left):
    dirs = {}
    for f in every:
        d = os.path.dirname(f)
        while True:
            dirs.setdefault(d, [0, 0])
            dirs[d][0] += 1
            dirs[d][1] += f in left
            if not d:
                break
            d = os.path.dirname(d)
    lines, covered = [], set()
    for f in every:
        if f in PERMANENT:
            lines.append(f + "  # for good")
    for f in every:
        if f not in left or f in PERMANENT:
            continue
        parts = f.split("/")
        top = None
        for i in range(1, len(parts)):
            d = "/".join(parts[:i])
            if dirs[d][0] == dirs[d][1]:
                top = d
                break
        entry = top + "/" if top else f
        if entry not in covered:
            covered.add(entry)
            lines.append(entry)
    with open("left-out.txt", "w") as out:
        out.write("# Files under src/main/java that are not built yet, one path (file or folder/) a line.\n"
                  "# scripts/prepare builds the rest; scripts/errors lists what keeps these out.\n")
        out.write("\n".join(lines) + "\n")


PERMANENT = read_permanent()
left = set(PERMANENT) if "--retry" in sys.argv else read_left()
while True:
    write_left(left)
    subprocess.run(["scripts/prepare"], check=True, stdout=subprocess.DEVNULL)
    r = subprocess.run(["scripts/errors", "--built"], capture_output=True, text=True)
    bad = set()
    for line in open("target/errors/by-file.txt"):
        path = line.split()[1]
        for pre in ("target/src/", ROOT + "/"):
            if path.startswith(pre):
                bad.add(path[len(pre):])
    kotlin_failed = any(l.startswith("error:") for l in open("target/errors/kotlin.log")) if os.path.exists("target/errors/kotlin.log") else False
    for line in open("target/errors/kotlin.log") if os.path.exists("target/errors/kotlin.log") else []:
        line = line.strip()
        if line.startswith("class ") and "unresolved supertypes" in line:
            name = line[6:line.index(",")].replace(".", "/")
            while name:
                hits = [f for f in every if f.rsplit(".", 1)[0] == name]
                if hits:
                    bad.update(hits)
                    break
                name = name.rsplit("/", 1)[0] if "/" in name else ""
    new = bad - left
    print(f"left out {len(left)}, new with errors {len(new)}, kotlin aborted {kotlin_failed}", flush=True)
    if not new:
        if kotlin_failed:
            print(open("target/errors/kotlin.log").read()[:3000])
        break
    left |= new
