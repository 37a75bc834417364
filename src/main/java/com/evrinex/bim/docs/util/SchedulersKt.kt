/*
 * Gives every Flowable an applySchedulers call that composes IoToMainFlowableTransformer, so
 * upstream work is subscribed on io and results arrive on the Android main thread.
 */
package com.evrinex.bim.docs.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

private val ioToMainSingleTransformer = IoToMainSingleTransformer
private val ioToIoSingleTransformer = IoToIoSingleTransformer
private val secondMainThreadSingleton = SecondMainThreadSingleton
private val secondIoThreadSingleton = SecondIoThreadSingleton
private val thirdMainThreadSingleton = ThirdMainThreadSingleton
private val thirdIoThreadSingleton = ThirdIoThreadSingleton
private val schedulersTransformer: FlowableTransformer<Any, Any> = IoToMainFlowableTransformer
private val ioToIoFlowableTransformer = IoToIoFlowableTransformer
private val fifthMainThreadSingleton = FifthMainThreadSingleton
private val fifthIoThreadSingleton = FifthIoThreadSingleton
private val computationToMainObservableTransformer = ComputationToMainObservableTransformer
private val computationToIoObservableTransformer = ComputationToIoObservableTransformer

/**
 * The shared transformer is typed Any to Any; the unchecked cast to T to T holds because it only
 * changes schedulers and passes each item through untouched.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flowable<T>.applySchedulers(): Flowable<T> = compose(schedulersTransformer as FlowableTransformer<T, T>)
