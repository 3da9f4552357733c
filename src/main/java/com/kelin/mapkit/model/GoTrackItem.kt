/*
 * Implements TrackItem with every value as a string; only powerConsumption is nullable, so callers
 * must handle it missing.
 */
package com.kelin.mapkit.model

class GoTrackItem(override val id: String,
                  override val mapUrl: String,
                  override val mileage: String,
                  override val timeStart: String,
                  override val timeEnd: String,
                  override val duration: String,
                  override val speed: String,
                  override val powerConsumption: String?) : TrackItem
