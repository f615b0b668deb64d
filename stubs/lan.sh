#!/usr/bin/env bash
# Stand-in for the local network that mDNS needs: two network namespaces, sd-proxy (10.77.0.1)
# and sd-client (10.77.0.2), joined by a veth pair, so that multicast never leaves this machine.
# Usage (as root): stubs/lan.sh up | down
set -e
case "$1" in
up)
	for ns in sd-proxy sd-client; do
		ip netns list | grep -qw "$ns" || ip netns add "$ns"
	done
	ip -n sd-proxy link show veth-proxy >/dev/null 2>&1 ||
		ip link add veth-proxy netns sd-proxy type veth peer name veth-client netns sd-client
	for pair in sd-proxy:veth-proxy:10.77.0.1 sd-client:veth-client:10.77.0.2; do
		IFS=: read ns dev addr <<< "$pair"
		ip netns exec "$ns" sysctl -q -w net.ipv6.conf.all.disable_ipv6=1 net.ipv6.conf.default.disable_ipv6=1
		ip -n "$ns" link set lo up
		ip -n "$ns" addr replace "$addr/24" dev "$dev"
		ip -n "$ns" link set "$dev" up
		ip -n "$ns" route replace 224.0.0.0/4 dev "$dev"
	done
	;;
down)
	for ns in sd-proxy sd-client; do
		ip netns list | grep -qw "$ns" && ip netns del "$ns"
	done
	true
	;;
*)
	echo "usage: $0 up|down" >&2
	exit 1
	;;
esac
