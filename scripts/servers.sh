#!/usr/bin/env bash
# Installs (where missing) and starts the servers the framework talks to: MariaDB on
# localhost:3306, set up as DBUtils connects (root, empty password, cmock2_development, the
# t_sys_addr_list schema), and Redis on localhost:6379. Run as root from anywhere.
set -euo pipefail
cd "$(dirname "$0")/.."

need=()
command -v mariadbd >/dev/null || need+=(mariadb-server)
command -v redis-server >/dev/null || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get install -y -q "${need[@]}" || { apt-get update -q && apt-get install -y -q "${need[@]}"; }
fi

mariadb-admin ping >/dev/null 2>&1 || service mariadb start
redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1 || redis-server --bind 127.0.0.1 --port 6379 --daemonize yes

for i in $(seq 60); do
	mariadb-admin ping >/dev/null 2>&1 && redis-cli -h 127.0.0.1 -p 6379 ping >/dev/null 2>&1 && break
	[ "$i" = 60 ] && { echo "servers did not answer" >&2; exit 1; }
	sleep 1
done

mariadb -uroot -e "ALTER USER root@localhost IDENTIFIED VIA mysql_native_password USING PASSWORD('');
	CREATE DATABASE IF NOT EXISTS cmock2_development DEFAULT CHARSET utf8mb4;"
mariadb -uroot cmock2_development < 001_framework/src/main/resources/db/t_sys_addr_list.sql
echo "MariaDB on localhost:3306 and Redis on localhost:6379 are up"
