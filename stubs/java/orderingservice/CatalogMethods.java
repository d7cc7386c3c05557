// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: CEP lookup, restaurant search, places, restaurant pages and menus.
package orderingservice;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import orderingservice.Soap.Param;
import orderingservice.Soap.Request;
import orderingservice.Soap.Xml;
import orderingservice.Store.Branch;
import orderingservice.Store.CepEntry;
import orderingservice.Store.Dish;
import orderingservice.Store.Group;
import orderingservice.Store.Option;
import orderingservice.Store.OptionGroup;
import orderingservice.Store.Place;
import orderingservice.Store.Restaurant;
import orderingservice.Store.Session;

/** Each method answers one call with the content of its METHODResult element. */
final class CatalogMethods {

    private final Store store;

    CatalogMethods(Store store) {
        this.store = store;
    }

    // ---- GetCEPData: read by GetCEPDataRepository.GetCEPDataParser --------------------------

    String getCepData(Request r) {
        CepEntry c = store.cep(r.params.str("cep"));
        Xml x = new Xml();
        if (c == null) {
            // An empty CEP tells the app the lookup found nothing.
            return x.leaf("BAIRRO", "").leaf("CEP", "").leaf("CEP_UNICO", false).leaf("CIDADE", "")
                    .leaf("ENDERECO", "").leaf("ESTADO", "").toString();
        }
        return x.leaf("BAIRRO", c.district).leaf("CEP", c.cep).leaf("CEP_UNICO", c.unique)
                .leaf("CIDADE", c.city).leaf("ENDERECO", c.street).leaf("ESTADO", c.uf).toString();
    }

    // ---- GetSERPData: read by SERPRepository.SERPDataParser ---------------------------------

    String getSerpData(Request r) {
        Param search = r.params.child("searchModel");
        String cep = search == null ? null : search.str("CEP");
        int kitchen = search == null ? -1 : search.integer(-1, "IdKitchenType");
        Session s = store.session(r.sessionId);
        if (s == null) {
            s = store.newSession();
        }
        s.searchCep = Store.digits(cep);

        List<Branch> found = new ArrayList<>();
        for (boolean open : new boolean[] {true, false}) {
            for (Restaurant rs : store.restaurants) {
                if (kitchen > 0 && !rs.cuisines.contains(kitchen)) {
                    continue;
                }
                for (Branch b : rs.branches) {
                    if (b.open == open && b.serves(cep)) {
                        found.add(b);
                    }
                }
            }
        }
        Xml x = new Xml();
        x.open("DADOSRESTAURANTES");
        Map<Integer, Integer> cuisineCount = new LinkedHashMap<>();
        for (int code : store.cuisines.keySet()) {
            cuisineCount.put(code, 0);
        }
        for (Branch b : found) {
            Restaurant rs = b.restaurant;
            // CADASTRO comes first: it starts the parser's entry for the restaurant.
            x.open("SERPModelDadosRestaurante").open("CADASTRO")
                    .leaf("BAIRRO", b.district).leaf("CIDADE", b.city).leaf("CODIGO", rs.code)
                    .leaf("ENDERECO", b.street).leaf("ESTADO", b.uf).leaf("FILIAL", b.filial)
                    .leaf("ImagemFormatada", store.image(rs.image)).leaf("MEDIAGERAL", rs.rating)
                    .leaf("NOME", rs.name).leaf("NumeroEstrelas", rs.stars)
                    .leaf("PEDMINIMO", Store.dot(b.minimum)).leaf("TEMPOENTREGA", b.deliveryTime)
                    .leaf("TemPromocao", b.hasPromotion()).leaf("TEXTOLIVRE", b.promotion)
                    .close();
            x.open("CODIGOSCOZINHA");
            for (int c : rs.cuisines) {
                x.leaf("int", c);
                cuisineCount.merge(c, 1, Integer::sum);
            }
            x.close();
            x.leaf("EstaAberto", b.open).leaf("TIPOSCOZINHA", Store.cuisineText(store, rs))
                    .leaf("TITLENOME", rs.name + " - " + b.district);
            x.open("TiposCozinhaList");
            for (int c : rs.cuisines) {
                x.open("SERPModelDadosRestauranteTipoCozinha")
                        .leaf("Codigo", c).leaf("Descricao", store.cuisines.get(c)).close();
            }
            x.close().close();
        }
        x.close();
        x.open("DADOSTIPOCOZINHA");
        for (Map.Entry<Integer, Integer> e : cuisineCount.entrySet()) {
            if (e.getValue() > 0) {
                x.open("SERPModelTipoCozinha").leaf("CODIGO", e.getKey())
                        .leaf("DESCRICAO", store.cuisines.get(e.getKey())).leaf("TOTAL", e.getValue())
                        .close();
            }
        }
        x.close();
        String problem = "";
        if (store.cep(cep) == null && Store.digits(cep).length() != 8) {
            problem = "Informe um CEP válido, com 8 números.";
        } else if (found.isEmpty()) {
            problem = "Nenhum restaurante entrega no CEP " + Store.cepDash(cep) + ".";
        }
        x.leaf("ERRO", !problem.isEmpty()).leaf("ERROMENSAGEM", problem)
                .leaf("QTDERESTAURANTES", found.size()).leaf("SessionId", s.id)
                .leaf("TITLEPRINCIPAL", "Restaurantes que entregam no CEP " + Store.cepDash(cep));
        return x.toString();
    }

    // ---- GetLocationData: read by GetLocationDataRepository.GetLocationDataParser -----------

    String getLocationData(Request r) {
        Xml x = new Xml();
        Double lat = number(r.params.find("latitude", "lat"));
        Double lon = number(r.params.find("longitude", "lng", "lon"));
        if (lat == null || lon == null) {
            return x.toString();
        }
        List<Place> near = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (Place p : store.places) {
            double d = kilometres(lat, lon, p.lat, p.lon);
            if (d > 50) {
                continue;
            }
            int i = 0;
            while (i < distances.size() && distances.get(i) <= d) {
                i++;
            }
            near.add(i, p);
            distances.add(i, d);
        }
        for (int i = 0; i < near.size() && i < 5; i++) {
            Place p = near.get(i);
            CepEntry c = store.cep(p.cep);
            String address = p.streetAndNumber;
            if (c != null) {
                address += " - " + c.district + ", " + c.city + " - " + c.uf;
            }
            x.open("LocationData").leaf("Address", address)
                    .leaf("Distance", String.format(java.util.Locale.ROOT, "%.2f", distances.get(i)))
                    .leaf("Latitude", p.lat).leaf("Longitude", p.lon).leaf("ZipCode", p.cep).close();
        }
        return x.toString();
    }

    private static Double number(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Double.parseDouble(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- GetRestaurantData: read by RestaurantCardapioRepository.RestaurantDataParser -------

    String getRestaurantData(Request r) {
        int code = r.params.integer(0, "codigoRestaurante");
        int filial = r.params.integer(0, "codigoFilial");
        String cep = r.params.str("cep");
        Branch b = store.branch(code, filial);
        Xml x = new Xml();
        if (b == null) {
            return x.leaf("ATENDECEP", false).leaf("Aberto", false).leaf("CEP", cep)
                    .leaf("CODFILIAL", filial).leaf("CODRESTAURANTE", code)
                    .open("GRUPOSCOMPLETOS").close()
                    .leaf("SITUACAO", "Restaurante não encontrado")
                    .leaf("TEXTOAVISO", "Restaurante não encontrado.")
                    .leaf("VALORMINIMOPEDIDO", "0.00").toString();
        }
        Restaurant rs = b.restaurant;
        boolean serves = b.serves(cep);
        String notice = "";
        if (!serves) {
            notice = "Este restaurante não entrega no CEP " + Store.cepDash(cep) + ".";
        } else if (!b.open) {
            notice = "Restaurante fechado no momento. Horário: " + b.hours.replace("-", " às ") + ".";
        }
        x.leaf("ATENDECEP", serves).leaf("Aberto", b.open)
                .leaf("BAIRRORESTAURANTE", b.district).leaf("CEP", cep)
                .leaf("CIDADERESTAURANTE", b.city).leaf("CODFILIAL", b.filial)
                .leaf("CODRESTAURANTE", rs.code)
                .leaf("DATAPESQUISA", LocalDate.now().format(AccountMethods.DATE))
                .leaf("ENDERECORESTAURANTE", b.street).leaf("ESTRELASAVALIACAO", rs.stars)
                .leaf("FAVORITO", false).leaf("FILIALCARDAPIO", b.filial);
        x.open("GRUPOSCOMPLETOS");
        for (Group g : rs.groups) {
            x.open("RestaurantGrupo").leaf("CODIGO", g.code).leaf("DESCRICAO", g.name).open("PRATOS");
            for (Dish d : g.dishes) {
                x.open("RestaurantPrato")
                        .leaf("CODIGOPRATO", d.code).leaf("DESCRDETPRATO", d.description)
                        .leaf("DESCRICAOPRATO", d.name).leaf("GRUPOPRATO", g.code)
                        .leaf("ImagemFormatada", store.image(d.image))
                        .leaf("PIZZAMEIO", d.isPizzaHalves())
                        .leaf("PRECOPRATO", Store.comma(listPrice(d))).leaf("SITUACAOPRATO", "A")
                        .leaf("TemOpcoes", d.opensDetails()).leaf("VALORPRATO", Store.dot(listPrice(d)))
                        .close();
            }
            x.close().close();
        }
        x.close();
        x.leaf("HORARIO", b.hours.replace("-", " às "))
                .leaf("SITUACAO", b.open ? "Aberto" : "Fechado")
                .leaf("TAXAENTREGA", Store.dot(b.fee)).leaf("TEMPOENTREGA", b.deliveryTime)
                .leaf("TEXTOAVISO", notice).leaf("TEXTOLIVRE", b.promotion)
                .leaf("TEXTOPROMO", b.promotion).leaf("TIPOSCOZINHA", Store.cuisineText(store, rs))
                .leaf("TOTALAVALIACOES", rs.reviews)
                .leaf("URLRESTAURANTE", store.image(rs.image))
                .leaf("VALORMINIMOPEDIDO", Store.dot(b.minimum));
        return x.toString();
    }

    /** The price a dish is listed at; for pizza halves, the cheapest half. */
    long listPrice(Dish d) {
        if (!d.isPizzaHalves()) {
            return d.price;
        }
        long min = Long.MAX_VALUE;
        for (int h : d.halves) {
            min = Math.min(min, d.restaurant.dishes.get(h).price);
        }
        return min;
    }

    // ---- GetRestaurantMenuData: read by GetRestaurantMenuDataRepository.GetRestaurantMenuParser

    String getRestaurantMenuData(Request r) {
        Param search = r.params.child("searchModel");
        Xml x = new Xml();
        Branch b = search == null ? null
                : store.branch(search.integer(0, "CodigoRestaurante"), search.integer(0, "CodigoFilial"));
        int groupCode = search == null ? -1 : search.integer(-1, "CodigoGrupo");
        Group group = null;
        if (b != null) {
            for (Group g : b.restaurant.groups) {
                if (g.code == groupCode) {
                    group = g;
                }
            }
        }
        x.leaf("Mensagem", group == null ? "Grupo do cardápio não encontrado." : "");
        x.open("Pratos");
        if (group != null) {
            for (Dish d : group.dishes) {
                menuDish(x, d);
            }
        }
        x.close();
        return x.toString();
    }

    /** The dish's pizza halves under OPCOESPIZZA, each in the element its parser (menu or detail) reads. */
    private static void pizzaHalves(Xml x, String item, Dish d) {
        x.open("OPCOESPIZZA");
        for (int h : d.halves) {
            Dish half = d.restaurant.dishes.get(h);
            x.open(item).leaf("CODIGO", half.code)
                    .leaf("DESCRICAO", half.name + " - " + Store.brl(half.price))
                    .leaf("DESCRICAODET", half.description).close();
        }
        x.close();
    }

    private void menuDish(Xml x, Dish d) {
        x.open("RestaurantMenuModelPrato")
                .leaf("AbreDetalhes", d.opensDetails()).leaf("CODIGOPRATO", d.code)
                .leaf("DESCRDETPRATO", d.description).leaf("DESCRICAOPRATO", d.name)
                .leaf("DescricaoDetalhadaFormatada", d.description)
                .leaf("FOTOPRATO", d.image + ".png").leaf("GRUPOPRATO", d.group.code)
                .leaf("ImagemFormatada", store.image(d.image));
        // One text for a dish with one price; none when the price depends on the pizza halves.
        x.open("ListaTextoPreco");
        if (!d.isPizzaHalves()) {
            x.leaf("string", Store.brl(d.price));
        }
        x.close();
        x.open("OPCOES");
        for (OptionGroup g : d.optionGroups) {
            x.open("RestaurantPratoOpcoes").open("ITENS");
            for (Option o : g.options) {
                x.open("RestaurantPratoOpcoesItem");
                // Every item gets its own price list: the parser would lend it the previous one.
                x.open("ListaPrecoFormatado");
                if (o.price > 0) {
                    x.open("OpcaoItemPreco").leaf("Value", Store.comma(o.price)).close();
                }
                x.close();
                x.leaf("NOMEVARIAVEL", g.varName()).leaf("TEXTOVALOR", optionPriceText(o))
                        .leaf("TIPOVARIAVEL", kind(g)).leaf("TITULODETALHE", g.title)
                        .leaf("TITULOVARIAVEL", o.title).leaf("VALOR", Store.dot(o.price))
                        .leaf("VALORVARIAVEL", o.id)
                        .close();
            }
            x.close();
            x.leaf("MAXIMOITENS", g.max).leaf("MINIMOITENS", g.min).leaf("TEMPRECO", hasPrice(g))
                    .leaf("TITULO", g.title + " (" + limits(g) + ")").leaf("TITULOSIMPLES", g.title)
                    .close();
        }
        x.close();
        pizzaHalves(x, "RestaurantPratoOpcoesPizza", d);
        x.leaf("PIZZAMEIO", d.isPizzaHalves()).leaf("PRECOPRATO", Store.comma(listPrice(d)))
                .leaf("SITUACAOPRATO", "A").leaf("TemOpcoes", d.opensDetails())
                .leaf("VALORPRATO", Store.dot(listPrice(d)))
                .close();
    }

    // ---- GetRestaurantMenuDetailData: read by GetRestaurantMenuDetailParser -----------------

    String getRestaurantMenuDetailData(Request r) {
        Param search = r.params.child("searchModel");
        Xml x = new Xml();
        Dish d = null;
        if (search != null) {
            Restaurant rs = store.restaurant(search.integer(0, "DadosCardapio", "CodigoRestaurante"));
            if (rs != null) {
                d = rs.dishes.get(search.integer(-1, "CodigoPrato"));
            }
        }
        // Only PRATO is written: the parser's dish fields need the PRATO element open.
        x.open("PRATO");
        if (d == null) {
            x.leaf("DESCRICAOPRATO", "").open("OPCOES").close().open("OPCOESPIZZA").close()
                    .leaf("PIZZAMEIO", false).leaf("VALORPRATO", "0.00").close();
            return x.toString();
        }
        x.leaf("CODINTEGRACAOPRATO", d.code).leaf("DESCRDETPRATO", d.description)
                .leaf("DESCRICAOPRATO", d.name).leaf("DescricaoDetalhadaFormatada", d.description)
                .leaf("GRUPOPRATO", d.group.code).leaf("ImagemFormatada", store.image(d.image));
        x.open("OPCOES");
        for (OptionGroup g : d.optionGroups) {
            x.open("PratoOpcoes").open("ITENS");
            for (Option o : g.options) {
                x.open("PratoOpcoesItem").leaf("CHECK", "").leaf("DESCRICAODETALHADA", "");
                x.open("ListaPrecoFormatado");
                if (o.price > 0) {
                    x.open("OpcaoItemPreco").leaf("Value", Store.comma(o.price)).close();
                }
                x.close();
                x.leaf("NOMEVARIAVEL", g.varName()).leaf("SELECIONADO", false)
                        .leaf("TEXTOVALOR", optionPriceText(o)).leaf("TIPOVARIAVEL", kind(g))
                        .leaf("TITULODETALHE", g.title).leaf("TITULOVARIAVEL", o.title)
                        .leaf("VALOR", Store.dot(o.price)).leaf("VALORVARIAVEL", o.id)
                        .close();
            }
            x.close();
            // The app lists these texts under every item of the group, so it must be present.
            x.open("ListaTextosAssociados").close();
            x.leaf("MAXIMOITENS", g.max).leaf("MINIMOITENS", g.min).leaf("TEMPRECO", hasPrice(g))
                    .leaf("TITULOSIMPLES", g.title).close();
        }
        x.close();
        pizzaHalves(x, "PratoOpcoesPizza", d);
        x.leaf("PIZZAMEIO", d.isPizzaHalves()).leaf("VALORPRATO", Store.dot(listPrice(d))).close();
        return x.toString();
    }

    private static String kind(OptionGroup g) {
        return g.min == 1 && g.max == 1 ? "radio" : "checkbox";
    }

    private static boolean hasPrice(OptionGroup g) {
        for (Option o : g.options) {
            if (o.price > 0) {
                return true;
            }
        }
        return false;
    }

    private static String limits(OptionGroup g) {
        if (g.min == 1 && g.max == 1) {
            return "escolha 1";
        }
        return "até " + g.max;
    }

    private static String optionPriceText(Option o) {
        return o.price > 0 ? "+ " + Store.brl(o.price) : "";
    }
}
