/*
 * Dagger map key annotation. @MapKey makes the KClass value the key under which an @IntoMap
 * binding is stored, so a factory can look up the provider for a requested ViewModel class.
 */
package group.flowbird.mpp.epurse.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
@MustBeDocumented
internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
