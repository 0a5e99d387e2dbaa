package com.garrilix.common.model.callshow

/** A tone category of the backend: its id names the list ToolSoundTypeListFragment shows. */
class SoundType(val id: String = "", val title: String = "")
