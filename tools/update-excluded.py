#!/usr/bin/env python3
"""Recomputes excluded.txt: takes the files under the --free folders off the list (less those under
--hold folders; --all takes every file off), then builds from emptied class folders and puts back
each file that fails, until the build passes; writes whole folders where a whole folder is out.
usage: tools/update-excluded.py . --free app/util app/log ... [--hold app/ui/tabs ...] [--all]"""
import os,re,sys,fnmatch,subprocess
wt=sys.argv[1]; args=sys.argv[2:]
free=[];hold=[];mode=None;allmode=False
for a in args:
    if a=='--free': mode=free; continue
    if a=='--hold': mode=hold; continue
    if a=='--all': allmode=True; continue
    mode.append(a.rstrip('/'))
java=os.path.join(wt,'src/main/java')
allf=[]
for d,_,fs in os.walk(java):
    for f in fs:
        if f.endswith(('.kt','.java')): allf.append(os.path.relpath(os.path.join(d,f),java))
ex=[l.strip() for l in open(os.path.join(wt,'excluded.txt')) if l.strip()]
def matches(p,e): return p==e or fnmatch.fnmatchcase(p,e) or (e.endswith('/**') and p.startswith(e[:-2]))
exfiles={p for p in allf if any(matches(p,e) for e in ex)}
under=lambda p,ds: any(p==d or p.startswith(d+'/') for d in ds)
if allmode: exfiles=set()
else: exfiles={p for p in exfiles if not (under(p,free) and not under(p,hold))}
def write():
    dirs={}
    for p in allf:
        parts=p.split('/')
        for i in range(1,len(parts)): dirs.setdefault('/'.join(parts[:i]),[]).append(p)
    full={d for d,fs in dirs.items() if all(f in exfiles for f in fs)}
    top={d for d in full if not any(d.startswith(o+'/') for o in full)}
    out=sorted(d+'/**' for d in top)+sorted(p.replace('$','?') for p in exfiles if not any(p.startswith(d+'/') for d in top))
    open(os.path.join(wt,'excluded.txt'),'w').write('\n'.join(out)+'\n')
write()
for it in range(60):
    subprocess.run(['rm','-rf',os.path.join(wt,'target/classes')])
    if '.aar-classes' not in open(os.path.join(wt,'tools/android-resources.sh')).read():
        subprocess.run(['rm','-f',os.path.join(wt,'target/android-resources.stamp')])
    r=subprocess.run(['mvn','-B','-o','compile'],cwd=wt,capture_output=True,text=True)
    log=r.stdout+r.stderr
    open(os.path.join(wt,'target/exloop.log'),'w').write(log)
    bad=set(m.group(1) for m in re.finditer(r'^\[ERROR\] (?:file://)?'+re.escape(os.path.abspath(wt))+r'/target/src-main/([^:\s]+\.(?:kt|java))[:\[]',log,re.M))
    print('iter',it,'rc',r.returncode,'newly out',len(bad),'out',len(exfiles),flush=True)
    if r.returncode==0: break
    if not bad or bad<=exfiles:
        print(log[-4000:]); sys.exit(1)
    exfiles|=bad; write()
first=subprocess.run(['git','rev-list','--max-parents=0','HEAD'],cwd=wt,capture_output=True,text=True).stdout.split()[-1]
orig=set(subprocess.run(['git','ls-tree','-r','--name-only',first,'src/main/java'],cwd=wt,capture_output=True,text=True).stdout.split())
orig={p[len('src/main/java/'):] for p in orig}
print('first-commit files in the build:',len([p for p in allf if p in orig and p not in exfiles]))
