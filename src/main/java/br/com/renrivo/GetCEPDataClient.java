package br.com.renrivo;

import android.content.Context;

import models.GeneralModel;
import repository.GetCEPDataRepository;

/**
 * Busca os dados de um CEP (GetCEPData) e entrega o resultado aos campos de endereço da tela.
 */
public abstract class GetCEPDataClient extends GetCEPDataRepository.GetCEPDataRepositoryClient {

	public GetCEPDataClient(Context contexto) {
		super(contexto);
	}

	/**
	 * Each screen fills its own address fields; updateUI passes the model through unchanged.
	 */
	public abstract void atualizaCamposEndereco(GeneralModel.CepModel cepModel);

	@Override
	public void updateUI(GeneralModel.CepModel model) {
		atualizaCamposEndereco(model);
	}
}
