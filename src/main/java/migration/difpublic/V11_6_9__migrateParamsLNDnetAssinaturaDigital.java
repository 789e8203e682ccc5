/*
 * Flyway Java migration 11.6.9 that replaces two boolean digital-signature settings, one for
 * citizen card and one for institution, with one single-letter setting. migrate reads the LNDnet
 * general properties and derives the letter only when the combined key is absent. It then sets the
 * letter on the LNSConfiguration singleton and persists that object through the configurations
 * service.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.MigrationInfoProvider;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.siges.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_6_9__migrateParamsLNDnetAssinaturaDigital implements JdbcMigration, MigrationInfoProvider {

    @Override
    public String getDescription() {
        return "Parâmetros 'pautaComAssinaturaDigitalCartaoCidadao' e 'pautaComAssinaturaDigitalInstituicao' passam para um único parâmetro 'pautaComAssinaturaDigital'";
    }

    @Override
    public MigrationVersion getVersion() {
        // This version is what the MigrationInfoProvider reports to Flyway, and it matches the one
        // encoded in the class name.
        return MigrationVersion.fromVersion("11.6.9");
    }

    @Override
    public void migrate(Connection connection) throws Exception {
        IConfigurations config = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry().
                getImplementation(IConfigurations.class);

        // The read goes through the Guice registry's implementation cast to
        // AbstractConfigurationsImpl, while the final write uses the IConfigurations obtained from
        // the DIF registry.
        Properties props = configs.readConfiguration("LNDnet", "Config/General");

        // Only a value equal to "true", ignoring case, counts as on. A missing key yields null,
        // and equalsIgnoreCase(null) is false, so an absent old key means off.
        Boolean pautaComAssinaturaDigitalCartaoCidadao = Boolean.TRUE.toString().equalsIgnoreCase(
                props.getProperty("PautaComAssinaturaDigitalCartaoCidadao"));

        Boolean pautaComAssinaturaDigitalInstituicao = Boolean.TRUE.toString().equalsIgnoreCase(
                props.getProperty("PautaComAssinaturaDigitalInstituicao"));

        // An existing combined value is kept as it is; the old flags decide the letter only when
        // this key is missing.
        String pautaComAssinaturaDigital = props.getProperty("PautaComAssinaturaDigital");

        // I = instituição, P = cartão de cidadão, D = ambas, N = nenhuma
        if (pautaComAssinaturaDigital == null) {
            // Example: CartaoCidadao "TRUE" with Instituicao absent skips this branch and takes
            // the second one, giving "P". Both off falls through to the else, giving "N".
            if (!pautaComAssinaturaDigitalCartaoCidadao && pautaComAssinaturaDigitalInstituicao) {
                pautaComAssinaturaDigital = "I";
            } else if (pautaComAssinaturaDigitalCartaoCidadao && !pautaComAssinaturaDigitalInstituicao) {
                pautaComAssinaturaDigital = "P";
            } else if (pautaComAssinaturaDigitalCartaoCidadao && pautaComAssinaturaDigitalInstituicao) {
                pautaComAssinaturaDigital = "D";
            } else {
                pautaComAssinaturaDigital = "N";
            }
        }

        LNSConfiguration lnsConf = LNSConfiguration.getInstance();
        lnsConf.setPautaComAssinaturaDigital(pautaComAssinaturaDigital);

        // writeConfiguration persists the whole LNSConfiguration instance, including the letter
        // set just above.
        config.writeConfiguration(lnsConf);
    }
}
