package com.evrinex.bim.docs.data.local.cache

import android.util.SparseArray
import com.evrinex.bim.docs.data.model.viewer.hierarchy.ModelPart
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity
import com.evrinex.bim.docs.ui.viewer.IntegerStore
import com.evrinex.bim.docs.ui.viewer.ModelPartsStore
import com.evrinex.bim.docs.ui.viewer.StringStore
import com.evrinex.bim.docs.ui.viewer.ViewerStateStore
import com.evrinex.bim.docs.util.AppUtils
import timber.log.Timber
import rx.Observable

/**
 * Model parts cache implementation. The model parts are kept in memory
 * and their properties are loaded on demand.
 */
class ModelPartCache(
    private val modelPartsInputSubject: StringStore,
    private val modelPartsResultSubject: ModelPartsStore,
    private val modelPartPropertiesInputSubject: IntegerStore,
    private val modelPartPropertiesResultSubject: ViewerStateStore,
) : HierarchicalEntityCache<ModelPartEntity>() {
    /**
     * Parts keyed by numeric id; a part stored here is never fetched again until reset().
     */
    private val entitiesCache = SparseArray<ModelPartEntity>()
    /**
     * Children grouped by parent id; a HashSet means a part delivered twice for the same parent is
     * kept once, as ModelPartEntity equality decides.
     */
    private val parentsMap = SparseArray<HashSet<ModelPartEntity>>()

    /**
     * Empty means no root has been seen yet; otherwise holds the root part id as text.
     */
    private var selectedId: String = ""

    /**
     * Publishes the node request and waits for the first result list; an empty node asks for the
     * whole structure, so only then is the parentless part treated as the root.
     */
    private fun getUpdateNode(node: String): Observable<Boolean> {
        modelPartsInputSubject.value = node

        return modelPartsResultSubject.getSubject()
            .map { nodes ->
                nodes.forEach {
                    // Every part is stored at level 1 unless it turns out to be the root below.
                    var partToStore = it.toBuilder().setDepth(1).build()
                    val parentId = it.parentId
                    if (parentId != null) {
                        var children = parentsMap[parentId]
                        if (children == null) {
                            children = HashSet()
                            parentsMap.put(parentId, children)
                        }
                        children.add(partToStore)
                    } else {
                        // The root part is remembered when the whole structure is requested
                        if (node.isEmpty()) {
                            selectedId = it.partId.toString()
                            partToStore = it.toBuilder().setDepth(0).build()
                        }
                    }

                    // Stored under its own id after the parent map, so a later call that finds the
                    // part also finds its sibling set.
                    entitiesCache.put(it.partId, partToStore)
                }

                return@map true
            }
            .first()
            .map {
                // The result is cleared after the first list so the next request does not pick up
                // this stale answer from the held value.
                modelPartsResultSubject.value = null
                return@map it
            }
    }
    /**
     * Asynchronously gets a node of CAD model structure
     * @param nodeId The id of requested node
     */
    fun getNodeAsync(nodeId: String): Observable<ModelPartEntity?> {
        return try {
            val id = nodeId.toInt()
            val node = entitiesCache[id]
            if (node == null) {
                // The map runs after the cache has been filled, so this read can still yield null
                // if the result did not contain the id.
                getUpdateNode(id.toString()).map {
                    return@map entitiesCache[id]
                }
            } else {
                Observable.just(node)
            }
        } catch (e: NumberFormatException) {
            // A non-numeric id is logged and answered with null instead of failing the stream.
            Timber.w(e, "failed parsing model part id [$nodeId]")
            Observable.just(null)
        }
    }

    /**
     * Asynchronously gets children nodes of CAD model structure
     * @param nodeId The id of requested nodes' parent node
     */
    fun getNodeChildrenAsync(nodeId: String?): Observable<List<ModelPartEntity>> {
        try {
            // A null id throws NullPointerException, which the NumberFormatException handler does
            // not catch.
            val id = nodeId!!.toInt()
            val node = entitiesCache[id]

            if (node != null) {
                // Leaves answer at once without a request.
                if (node.isLeaf) {
                    return Observable.just(emptyList())
                }

                val children = parentsMap[id]

                if (children != null) {
                    return Observable.just(children.toList())
                }
            }

            // Reached when the parent is unknown or its children were never loaded; the request
            // uses the original string id.
            return getUpdateNode(nodeId).map {
                // If the result held no children of this id, an empty list is answered.
                return@map parentsMap[id]?.toList() ?: emptyList()
            }
        } catch (e: NumberFormatException) {
            return Observable.just(emptyList())
        }
    }

    /**
     * Gets the parent node of defined node of CAD model structure
     * @param node The
     * base node
     */
    override fun getParent(node: ModelPartEntity): ModelPartEntity? {
        return node.parentId?.let { entitiesCache[it] }
    }

    /**
     * Gets the properties for defined model part
     * @param id The
     * model part id
     * @return The
     * container of categories
     */
    fun getModelPartProperties(id: Int): Observable<ModelPart?> {
        val part = entitiesCache[id]

        if (part != null) {
            // Setting the input triggers the property lookup; the answer arrives on the result
            // store.
            modelPartPropertiesInputSubject.value = id

            return modelPartPropertiesResultSubject.getSubject()
                .first()
                .map {
                    // Cleared inside the map so each delivered result is consumed once; only the
                    // first result of this stream is taken.
                    modelPartPropertiesResultSubject.value = null
                    val categories = it.categories
                    // No categories is reported as null rather than an empty ModelPart.
                    return@map if (categories.isNotEmpty()) {
                        ModelPart(part.partName, categories)
                    } else {
                        null
                    }
                }
        }

        return Observable.just(null)
    }

    /**
     * Gets currently selected model part
     */
    fun getSelectedNodeAsync(): Observable<ModelPartEntity?> {
        try {
            if (selectedId.isNotEmpty()) {
                val part = entitiesCache[selectedId.toInt()]
                return if (part != null) {
                    Observable.just(part)
                } else {
                    // The root id is known but its part was dropped, so the whole structure is
                    // requested again.
                    getUpdateNode("").map {
                        return@map try {
                            // selectedId is read after the load, which sets it when a root part
                            // came back.
                            val parentId = selectedId.toInt()
                            entitiesCache[parentId]
                        } catch (nfe: NumberFormatException) {
                            null
                        }
                    }
                }
            } else {
                return getUpdateNode("").map {
                    return@map try {
                        val parentId = selectedId.toInt()
                        entitiesCache[parentId]
                    } catch (nfe: NumberFormatException) {
                        null
                    }
                }
            }
        } catch (e: NumberFormatException) {
            Timber.w(e, "failed parsing model part id [$selectedId]")
            return Observable.just(null)
        }
    }

    /**
     * Only signals loaded once a root has been recorded; the filter checks selectedId after the
     * load completes.
     */
    fun emitSelectionUpdate() {
        AppUtils.incrementSubscriptions()
        getSelectedNodeAsync()
            .filter { selectedId.isNotEmpty() }
            .compose(AppUtils.getIoTransformer())
            .subscribe { loadedSubject.onNext(true) }
    }

    /**
     * Whether the model's parts are available; observing it starts the lookup of the root
     * (emitSelectionUpdate), after which it reports true.
     */
    fun observePartsAvailable(): Observable<Boolean> {
        return loadedSubject.doOnSubscribe { emitSelectionUpdate() }
    }

    override fun fetchAll(): Observable<Collection<ModelPartEntity>> {
        return Observable.just(ArrayList())
    }

    override fun getChildren(parentId: String?): List<ModelPartEntity> {
        TODO("Use getNodeChildrenAsync()")
    }

    fun getNode(id: String?): ModelPartEntity {
        TODO("Use getNodeAsync()")
    }

    /**
     * Clears all stores and state so the next request starts from an empty structure, and reports
     * not loaded.
     */
    fun reset() {
        modelPartsInputSubject.value = null
        modelPartsResultSubject.value = null
        modelPartPropertiesInputSubject.value = null
        modelPartPropertiesResultSubject.value = null
        entitiesCache.clear()
        parentsMap.clear()
        selectedId = ""
        loadedSubject.onNext(false)
    }
}
