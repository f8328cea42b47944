// Stand-in for the RX ad SDK's table annotations (its own small ORM, "freeza").
package com.alrebex.rcommonlib.freeza.annotation

annotation class Entity(val tableName: String)

annotation class ColumnInfo(val name: String)
