/*
 * Hilt module binding NetRepositoryManager as the INetRepositoryManager implementation in the
 * singleton component.
 */
package cn.com.daltator.lib_common.di.net

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepoModule {
    @Binds
    abstract fun bindNetRepositoryManager(manager: NetRepositoryManager): INetRepositoryManager
}
