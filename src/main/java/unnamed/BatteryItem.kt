package unnamed

/** A cell of the battery status grid: its [name], the [value] shown above it and its icon. */
class BatteryItem(val name: String, var value: String, val iconRes: Int)
