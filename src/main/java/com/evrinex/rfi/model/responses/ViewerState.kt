/*
 * Holds the JSON form of a saved viewer state: the seed URN, the object sets, the camera viewport,
 * the render options, the cutplanes, the global offset and an attributes version, nested as Kotlin
 * data classes. Moshi binds each property to the JSON key named in its @Json annotation. The
 * classes have no methods or shared state.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the parse. Callers must null-check each level before reading deeper.
 */
data class ViewerState(
    @Json(name = "seedURN")
    val seedURN: String?,
    @Json(name = "objectSet")
    val objectSet: List<ObjectSet>?,
    @Json(name = "viewport")
    val viewport: Viewport?,
    @Json(name = "renderOptions")
    val renderOptions: RenderOptions?,
    @Json(name = "cutplanes")
    val cutplanes: List<Any>?,
    @Json(name = "globalOffset")
    val globalOffset: GlobalOffset?,
    @Json(name = "attributesVersion")
    val attributesVersion: Any?
) {
    /**
     * The id, isolated and hidden lists are typed Any, so their elements keep whatever form Moshi
     * reads them in, such as String, Double or Map. Consumers must check the type of each element
     * before using it.
     */
    data class ObjectSet(
        @Json(name = "id")
        val id: List<Any>?,
        @Json(name = "idType")
        val idType: String?,
        @Json(name = "isolated")
        val isolated: List<Any>?,
        @Json(name = "hidden")
        val hidden: List<Any>?,
        @Json(name = "explodeScale")
        val explodeScale: Any?
    )

    /**
     * The eye, target and pivotPoint vectors are string lists, while up and worldUpVector are
     * untyped. Numbers such as eye coordinates must be parsed before any math.
     */
    data class Viewport(
        @Json(name = "name")
        val name: String?,
        @Json(name = "eye")
        val eye: List<String>?,
        @Json(name = "target")
        val target: List<String>?,
        @Json(name = "up")
        val up: List<Any>?,
        @Json(name = "worldUpVector")
        val worldUpVector: List<Any>?,
        @Json(name = "pivotPoint")
        val pivotPoint: List<String>?,
        @Json(name = "distanceToOrbit")
        val distanceToOrbit: Any?,
        @Json(name = "aspectRatio")
        val aspectRatio: Any?,
        @Json(name = "projection")
        val projection: String?,
        @Json(name = "isOrthographic")
        val isOrthographic: Boolean?,
        @Json(name = "orthographicHeight")
        val orthographicHeight: Any?
    )

    /**
     * Groups the environment name with three nested option objects, each of which may be null.
     */
    data class RenderOptions(
        @Json(name = "environment")
        val environment: String?,
        @Json(name = "ambientOcclusion")
        val ambientOcclusion: AmbientOcclusion?,
        @Json(name = "toneMap")
        val toneMap: ToneMap?,
        @Json(name = "appearance")
        val appearance: Appearance?
    ) {
        data class AmbientOcclusion(
            @Json(name = "enabled")
            val enabled: Boolean?,
            @Json(name = "radius")
            val radius: Any?,
            @Json(name = "intensity")
            val intensity: Any?
        )

        /**
         * Only lightMultiplier is typed as Double here; method and exposure stay untyped.
         */
        data class ToneMap(
            @Json(name = "method")
            val method: Any?,
            @Json(name = "exposure")
            val exposure: Any?,
            @Json(name = "lightMultiplier")
            val lightMultiplier: Double?
        )

        /**
         * Each flag is a nullable Boolean, so an absent flag is null rather than false.
         */
        data class Appearance(
            @Json(name = "ghostHidden")
            val ghostHidden: Boolean?,
            @Json(name = "ambientShadow")
            val ambientShadow: Boolean?,
            @Json(name = "antiAliasing")
            val antiAliasing: Boolean?,
            @Json(name = "progressiveDisplay")
            val progressiveDisplay: Boolean?,
            @Json(name = "swapBlackAndWhite")
            val swapBlackAndWhite: Boolean?,
            @Json(name = "displayLines")
            val displayLines: Boolean?,
            @Json(name = "displayPoints")
            val displayPoints: Boolean?
        )
    }

    /**
     * The axes are untyped, so a JSON number arrives as a Double under Moshi's Object adapter.
     */
    data class GlobalOffset(
        @Json(name = "x")
        val x: Any?,
        @Json(name = "y")
        val y: Any?,
        @Json(name = "z")
        val z: Any?
    )
}
