package builders;

import android.app.Service;

import app.di.AppComponent;
import app.di.ViewModelComponent;

import dagger.internal.Preconditions;

/**
 * Hilt's ServiceCBuilder: ServiceComponentManager calls it with the service to build the service's
 * component (app.di.ViewModelComponent, which is the graph's service component).
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonComponent;
    public Service service;

    public ServiceComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ViewModelComponent(singletonComponent);
    }
}
