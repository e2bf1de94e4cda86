package app.injection;

import components.BaseViewModelComponent;
import generated.GeneratedComponent;
import viewmodel.HiltViewModelFactory;

// Type: ViewModel-level hilt component
public abstract class ViewModelComponent implements BaseViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
