# Runs each job from the start command.
export LC_ALL=C.UTF-8
pom=$PWD/pom.xml fail=0
cd "$(mktemp -d)"
run() { # types $1, waits up to 30 s for $2, then stop
	> out
	{ printf "$1"; for i in $(seq 30); do grep -q "$2" out && break; sleep 1; done; echo stop; } | mvn -q -f "$pom" exec:java > out
}
check() {
	tr -d "\n" < out | grep -q "$2" || { echo "FAIL: $1"; fail=$((fail + 1)); }
}
run '/breload\n' permission
check start '6-.*aReloaded.*6-.*aNorviNor.*Enabled'
check denied 'Enabled.Player: §cNo permissionCONSOLE'
check stop 'cNorviNor.*Disabled'
sed -i 's/: 5/: 1/' plugins/NorviNor/config.yml
run 'breload\n' Reloading
check settings 'Executed *§6--§r *§eReload in 1§r'
check breload 'Executed.*Reload in 1.*Reloading.*Disabled.*Reloaded.*Enabled'
echo "$((5 - fail)) passed, $fail failed"
[ $fail = 0 ]
