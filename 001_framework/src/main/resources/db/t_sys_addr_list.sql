-- Address boxes that PostionUtils and PostionUtils2 look a position up in.
CREATE TABLE IF NOT EXISTS t_sys_addr_list (
	id            INT AUTO_INCREMENT PRIMARY KEY,
	name          VARCHAR(255),
	longitude_min DOUBLE,
	longitude_max DOUBLE,
	latitude_min  DOUBLE,
	latitude_max  DOUBLE
) DEFAULT CHARSET=utf8mb4;
