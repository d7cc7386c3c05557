// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: home screen, login, registration, account, device tokens and push campaigns.
package orderingservice;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import orderingservice.Soap.Param;
import orderingservice.Soap.Request;
import orderingservice.Soap.Xml;
import orderingservice.Store.Address;
import orderingservice.Store.Branch;
import orderingservice.Store.Campaign;
import orderingservice.Store.DeviceToken;
import orderingservice.Store.Line;
import orderingservice.Store.Order;
import orderingservice.Store.Restaurant;
import orderingservice.Store.Session;
import orderingservice.Store.User;

/** Each method answers one call with the content of its METHODResult element. */
final class AccountMethods {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final Store store;

    AccountMethods(Store store) {
        this.store = store;
    }

    // ---- GetHomeData: read by GetHomeDataRepository.GetHomeDataParser ----------------------

    String getHomeData(Request r) {
        Session s = store.session(r.sessionId);
        User u = store.userOf(s);
        String cep = r.params.str("cep");
        String cepText = cep == null ? "" : cep;
        Xml x = new Xml();
        // The top-level CEP goes first: inside an address entry the parser gives cep to the entry.
        x.leaf("CEP", cepText).leaf("COOKIECEP", cepText)
                .leaf("COOKIEEMAIL", u == null ? "" : u.email).leaf("CSS", "");
        Address fav = u == null ? null : u.favourite();
        if (u != null) {
            x.open("DADOSUSUARIO").leaf("CEPFAVORITO", fav == null ? "" : fav.cep).close();
        }
        x.leaf("EMAILNEWS", u == null ? "" : u.email);
        // The first ENDERECOSELECAO tag opens the list, each later one an entry.
        x.open("ENDERECOSELECAO");
        if (u != null) {
            Address selected = cep != null && u.address(cep) != null ? u.address(cep) : fav;
            for (Address a : u.addresses) {
                x.open("EnderecoSelecao")
                        .leaf("BAIRRO", a.district).leaf("CEP", a.cep).leaf("CIDADE", a.city)
                        .leaf("ENDERECO", a.streetAndNumber()).leaf("ESTADO", a.uf)
                        .leaf("SELECTED", a == selected ? "selected" : "")
                        .leaf("TITLE", a.streetAndNumber() + " - " + a.district)
                        .close();
            }
        }
        x.close();
        x.leaf("ERRO", false).leaf("ERROMENSAGEM", "").leaf("LISTARESTAURANTES", "")
                .leaf("LOGADO", u != null).leaf("LOGOPARCEIRO", store.image("logo"))
                .leaf("NOMENEWS", u == null ? "" : u.name);
        List<Order> orders = u == null ? new ArrayList<>() : store.ordersOf(u);
        if (orders.size() > 5) {
            orders = orders.subList(0, 5);
        }
        x.open("PEDIDOSREFAZER").open("PEDIDOS");
        for (Order o : orders) {
            homeOrder(x, o);
        }
        x.close().leaf("TEMPEDIDOSREFAZER", !orders.isEmpty()).close();

        List<Branch> branches = new ArrayList<>();
        for (Restaurant rs : store.restaurants) {
            for (Branch b : rs.branches) {
                if (cep == null || cep.isEmpty() || b.serves(cep)) {
                    branches.add(b);
                }
            }
        }
        List<Branch> rated = new ArrayList<>(branches);
        rated.sort(Comparator.comparingInt((Branch b) -> -b.restaurant.stars));
        x.open("RESTAURANTESAVALIACAO");
        for (int i = 0; i < rated.size() && i < 3; i++) {
            homeRestaurant(x, rated.get(i));
        }
        x.close().open("RESTAURANTESPROMOCAO");
        for (Branch b : branches) {
            if (b.hasPromotion()) {
                homeRestaurant(x, b);
            }
        }
        x.close();
        x.leaf("SELECT", u != null && !u.addresses.isEmpty())
                .leaf("TEMCOOKIECEP", !cepText.isEmpty()).leaf("TEMCOOKIEEMAIL", u != null)
                .leaf("TITLEPRINCIPAL", "Peça a sua comida pelo celular").leaf("URLPARCEIRO", "");
        return x.toString();
    }

    /** An order's lines under ITENS, each in the element its parser (Home's or the account's) reads. */
    private static void orderLines(Xml x, String item, Order o) {
        x.open("ITENS");
        for (Line l : o.lines) {
            x.open(item)
                    .leaf("NOMEPRATO", l.name).leaf("OBSPRATO", l.note)
                    .leaf("QTDEPRATO", l.quantity).leaf("TEXTOOPCOES", l.optionsText)
                    .leaf("VALORPRATO", Store.dot(l.total())).leaf("VALORUNITARIO", Store.dot(l.unit))
                    .close();
        }
        x.close();
    }

    private void homeOrder(Xml x, Order o) {
        Branch b = o.branch;
        x.open("HomeModelPedidosRefazerItem")
                .leaf("DATAPEDIDO", o.placed.format(DATE))
                .leaf("DATAPEDIDOFORMATADA", o.placed.format(DATE) + " às " + o.placed.format(TIME))
                .leaf("DESCRPAGTOPEDIDO", o.payment.description)
                .leaf("HORAPEDIDO", o.placed.format(TIME))
                .leaf("ICONEPAGTOPEDIDO", store.image(o.payment.icon))
                .leaf("ImagemRestauranteFormatada", store.image(b.restaurant.image));
        orderLines(x, "HomeModelPedidosRefazerItemOpcao", o);
        x.leaf("LOGORESTAURANTE", store.image(b.restaurant.image))
                .leaf("NOMERESTAURANTE", b.restaurant.name)
                .leaf("NROPEDIDO", o.number).leaf("PTOSFIDELIDADE", "0")
                .leaf("TAXAENTREGA", Store.dot(o.totals.fee))
                .leaf("TITLERESTAURANTE", b.restaurant.name + " - " + b.district)
                .leaf("VLDESCONTO", Store.dot(o.totals.discount))
                .leaf("VLSUBTOTAL", Store.dot(o.totals.subtotal))
                .leaf("VLTOTALPEDIDO", Store.dot(o.totals.total))
                .close();
    }

    private void homeRestaurant(Xml x, Branch b) {
        Restaurant rs = b.restaurant;
        x.open("HomeModelRestaurantes")
                .leaf("CIDADE", b.city).leaf("CODIGO", rs.code)
                .leaf("DESCPROMO", b.promotion).leaf("ENDERECO", b.street).leaf("ESTADO", b.uf)
                .leaf("FILIAL", b.filial).leaf("FOTO", store.image(rs.image))
                .leaf("IMAGEMESTRELAS", store.starsImage(rs.stars)).leaf("MEDIAGERAL", rs.rating)
                .leaf("NOME", rs.name).leaf("NUMEROESTRELAS", rs.stars).leaf("TAXAPROMO", "")
                .leaf("TIPOSCOZINHA", Store.cuisineText(store, rs))
                .close();
    }

    // ---- SaveDeviceToken: read by SaveDeviceTokenRepository.SaveDeviceTokenParser ----------

    String saveDeviceToken(Request r) {
        String token = r.params.str("token");
        Xml x = new Xml();
        if (token == null || token.isEmpty()) {
            return x.leaf("ResponseMessage", "Token do dispositivo não informado.")
                    .leaf("Success", false).toString();
        }
        DeviceToken t = store.deviceTokens.get(token);
        boolean known = t != null;
        if (t == null) {
            t = new DeviceToken();
            t.token = token;
            t.email = "";
            store.deviceTokens.put(token, t);
        }
        String email = r.params.str("emailUsuario");
        if (email != null && !email.isEmpty()) {
            t.email = email;
        }
        t.type = r.params.str("deviceType");
        t.name = r.params.str("deviceName");
        t.appInternalId = r.params.str("appInternalId");
        return x.leaf("ResponseMessage", known ? "Dispositivo atualizado." : "Dispositivo registrado.")
                .leaf("Success", true).toString();
    }

    // ---- LogIn: read by LogInRepository.LogInModelParser (SessionId, LOGADO) ----------------

    String logIn(Request r) {
        String email = r.params.str("email");
        String password = r.params.str("password");
        Session s = store.session(r.sessionId);
        Xml x = new Xml();
        String problem = null;
        User u = null;
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            problem = "Informe o e-mail e a senha.";
        } else {
            u = store.user(email);
            if (u == null) {
                problem = "E-mail não cadastrado.";
            } else if (!u.password.equals(password)) {
                problem = "Senha incorreta.";
            }
        }
        if (problem != null) {
            return x.leaf("ERRO", true).leaf("ERROMENSAGEM", problem).leaf("LOGADO", false)
                    .leaf("SessionId", s == null ? "" : s.id).toString();
        }
        // A caller that already has a session keeps it, and with it its basket.
        if (s == null) {
            s = store.newSession();
        }
        s.userEmail = u.email;
        Address fav = u.favourite();
        x.open("DADOSUSUARIO").leaf("CEPFAVORITO", fav == null ? "" : fav.cep)
                .leaf("COD", u.code).leaf("EMAIL", u.email).leaf("NOME", u.name).close();
        return x.leaf("ERRO", false).leaf("ERROMENSAGEM", "").leaf("LOGADO", true)
                .leaf("SessionId", s.id).toString();
    }

    // ---- RecoverPassword: read by RecuperarSenhaRepository.RecuperarSenhaParser -------------

    String recoverPassword(Request r) {
        String email = r.params.find("email", "emailUsuario", "userEmail");
        Xml x = new Xml();
        if (email == null || email.isEmpty()) {
            return x.leaf("ERRO", true).leaf("ERROMENSAGEM", "Informe o e-mail.").toString();
        }
        User u = store.user(email);
        if (u == null) {
            return x.leaf("ERRO", true).leaf("ERROMENSAGEM", "E-mail não cadastrado.").toString();
        }
        return x.leaf("ERRO", false)
                .leaf("ERROMENSAGEM", "Enviamos a sua senha para o e-mail " + u.email + ".").toString();
    }

    // ---- RegisterUser: read by RegisterUserRepository.RegisterUserModelParser ---------------

    String registerUser(Request r) {
        Param p = r.params.child("user");
        Xml x = new Xml();
        if (p == null) {
            return registerError(x, null, "user", "Dados do cadastro não enviados.");
        }
        String email = p.str("Email");
        String[][] required = {
            {"Name", "Informe o nome."},
            {"Email", "Informe o e-mail."},
            {"Password", "Informe a senha."},
            {"AddressZipCode", "Informe o CEP."},
            {"Address", "Informe o endereço."},
            {"AddressNumber", "Informe o número do endereço."},
            {"AddressNeighborhood", "Informe o bairro."},
            {"AddressCity", "Informe a cidade."},
            {"AddressState", "Informe o estado."},
            {"Phone1DDD", "Informe o DDD do telefone."},
            {"Phone1Number", "Informe o telefone."},
        };
        for (String[] field : required) {
            String v = p.str(field[0]);
            if (v == null || v.isEmpty()) {
                return registerError(x, email, field[0], field[1]);
            }
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return registerError(x, email, "Email", "Informe um e-mail válido.");
        }
        if (Store.digits(p.str("AddressZipCode")).length() != 8) {
            return registerError(x, email, "AddressZipCode", "Informe um CEP válido, com 8 números.");
        }
        if (store.user(email) != null) {
            return registerError(x, email, "Email", "Este e-mail já está cadastrado.");
        }
        User u = new User();
        u.code = store.nextUserCode++;
        u.email = email;
        u.password = p.str("Password");
        u.name = p.str("Name");
        u.cpf = p.str("CPF") == null ? "" : p.str("CPF");
        u.ddd = p.str("Phone1DDD");
        u.phone = p.str("Phone1Number");
        Address a = new Address();
        a.cep = Store.digits(p.str("AddressZipCode"));
        a.street = p.str("Address");
        a.number = p.str("AddressNumber");
        a.complement = p.str("AddressComplement") == null ? "" : p.str("AddressComplement");
        a.district = p.str("AddressNeighborhood");
        a.city = p.str("AddressCity");
        a.uf = p.str("AddressState");
        a.ddd1 = u.ddd;
        a.phone1 = u.phone;
        a.ddd2 = p.str("Phone2DDD") == null ? "" : p.str("Phone2DDD");
        a.phone2 = p.str("Phone2Number") == null ? "" : p.str("Phone2Number");
        a.favourite = true;
        u.addresses.add(a);
        store.users.put(email.toLowerCase(Locale.ROOT), u);
        // Only filled values are written.
        return x.leaf("EMAIL", u.email).leaf("ERROCADASTRO", false).leaf("NOME", u.name).toString();
    }

    private static String registerError(Xml x, String email, String field, String message) {
        if (email != null && !email.isEmpty()) {
            x.leaf("EMAIL", email);
        }
        return x.leaf("ERROCADASTRO", true).leaf("ERROCAMPO", field).leaf("ERROMENS", message).toString();
    }

    // ---- GetMyAccountData, SaveAccountAddress: read by GetMyAccountDataParser ---------------

    String getMyAccountData(Request r) {
        User u = store.userOf(store.session(r.sessionId));
        Xml x = new Xml();
        if (u == null) {
            return notLoggedIn(x);
        }
        account(x, u, false, "");
        return x.toString();
    }

    String saveAccountAddress(Request r) {
        User u = store.userOf(store.session(r.sessionId));
        Xml x = new Xml();
        if (u == null) {
            return notLoggedIn(x);
        }
        Param p = r.params.child("address");
        boolean isNew = "true".equalsIgnoreCase(r.params.str("isNewAddress"));
        String problem = null;
        String cep = p == null ? "" : Store.digits(p.str("CEP"));
        if (p == null) {
            problem = "Dados do endereço não enviados.";
        } else if (cep.length() != 8) {
            problem = "Informe um CEP válido, com 8 números.";
        } else if (blank(p.str("Address"))) {
            problem = "Informe o endereço.";
        } else if (blank(p.str("Number"))) {
            problem = "Informe o número do endereço.";
        } else if (blank(p.str("City")) || blank(p.str("State"))) {
            problem = "Informe a cidade e o estado.";
        } else if (blank(p.str("DDD1")) || blank(p.str("Phone1"))) {
            problem = "Informe o DDD e o telefone.";
        } else if (isNew && u.address(cep) != null) {
            problem = "Já existe um endereço cadastrado com este CEP.";
        }
        if (problem != null) {
            account(x, u, true, problem);
            return x.toString();
        }
        Address a = u.address(cep);
        String message = a == null ? "Endereço cadastrado com sucesso." : "Endereço atualizado com sucesso.";
        if (a == null) {
            a = new Address();
            a.cep = cep;
            a.favourite = u.addresses.isEmpty();
            u.addresses.add(a);
        }
        a.street = p.str("Address");
        a.number = p.str("Number");
        a.complement = nz(p.str("Complement"));
        a.district = nz(p.str("Neighborhood"));
        a.city = p.str("City");
        a.uf = p.str("State");
        a.ddd1 = p.str("DDD1");
        a.phone1 = p.str("Phone1");
        a.ddd2 = nz(p.str("DDD2"));
        a.phone2 = nz(p.str("Phone2"));
        account(x, u, false, message);
        return x.toString();
    }

    private static String notLoggedIn(Xml x) {
        return x.open("MinhaConta").leaf("ERRO", "true")
                .leaf("ERROMENS", "Faça login para ver a sua conta.").close().toString();
    }

    private void account(Xml x, User u, boolean error, String message) {
        List<Order> orders = store.ordersOf(u);
        x.open("MeusPedidos").leaf("EXIBELISTA", !orders.isEmpty()).open("LISTAPEDIDOS");
        for (Order o : orders) {
            Branch b = o.branch;
            x.open("MeusPedidosPedido")
                    .leaf("CLASSSTATUS", "status" + o.status)
                    .leaf("DATAHORACONFPEDIDO", "")
                    .leaf("DATAPEDIDO", o.placed.format(DATE))
                    .leaf("DESCRPAGTOPEDIDO", o.payment.description)
                    .leaf("HORAPEDIDO", o.placed.format(TIME))
                    .leaf("ICONEPAGTOPEDIDO", store.image(o.payment.icon));
            orderLines(x, "MeusPedidosPedidoItem", o);
            // The parser reads the status text from a tag spelled LISTSTATUS.
            x.leaf("LISTSTATUS", OrderMethods.statusText(o.status))
                    // No LOGORESTAURANTE: MeusPedidosPedido.getImagemFormatada() would build an
                    // outside logo URL from it; without it the row shows the placeholder.
                    .leaf("MSGPROGRAMADO", o.scheduledDate == null ? ""
                            : "Pedido agendado para " + o.scheduledDate.format(DATE) + " às " + o.scheduledTime)
                    .leaf("NOMERESTAURANTE", b.restaurant.name)
                    .leaf("NROPEDIDO", o.number)
                    .leaf("PTOSFIDELIDADE", "0")
                    .leaf("TAXAENTREGA", Store.dot(o.totals.fee))
                    .leaf("TELEFONERESTAURANTE", b.phone)
                    .leaf("TITLERESTAURANTE", b.restaurant.name + " - " + b.district)
                    .leaf("TITLESTATUS", OrderMethods.statusName(o.status))
                    .leaf("VLDESCONTO", Store.dot(o.totals.discount))
                    .leaf("VLSUBTOTAL", Store.dot(o.totals.subtotal))
                    .leaf("VLTOTALPEDIDO", Store.dot(o.totals.total))
                    .close();
        }
        x.close().leaf("TITULO", "Meus pedidos").close();

        x.open("MinhaConta").open("CADASTRO")
                .leaf("COD", u.code).leaf("CPF", u.cpf).leaf("DTNASCAA", "").leaf("DTNASCDD", "")
                .leaf("DTNASCMM", "").leaf("EMAIL", u.email).leaf("NOME", u.name)
                .close();
        x.open("ENDERECOS");
        for (Address a : u.addresses) {
            Store.CepEntry c = store.cep(a.cep);
            x.open("MinhaContaModelDataEndereco")
                    .leaf("BAIRRO", a.district).leaf("CEP", a.cep)
                    .leaf("CEP_UNICO", c != null && c.unique).leaf("CIDADE", a.city)
                    .leaf("COMPLEMENTO", nz(a.complement)).leaf("DDD1", nz(a.ddd1))
                    .leaf("DDD2", nz(a.ddd2)).leaf("ENDERECO", a.street).leaf("ESTADO", a.uf)
                    .leaf("FAVORITO", a.favourite).leaf("NUMERO", a.number)
                    .leaf("TELEFONE1", nz(a.phone1)).leaf("TELEFONE2", nz(a.phone2))
                    .close();
        }
        x.close();
        x.leaf("ERRO", error ? "true" : "false").leaf("ERROMENS", message)
                .leaf("INDENDERECOEDICAO", 0).leaf("PONTOSFIDELIDADE", "0")
                .close();
    }

    // ---- LogOut: the app ignores the reply ---------------------------------------------------

    String logOut(Request r) {
        Session s = store.session(r.sessionId);
        if (s != null) {
            store.sessions.remove(s.id);
        }
        return new Xml().text(String.valueOf(s != null)).toString();
    }

    // ---- GetPushCampaign: read by PushCampaignRepository.PushCampaignParser -----------------

    String getPushCampaign(Request r) {
        Campaign c = store.campaigns.get(r.params.integer(-1, "idCampaign"));
        Xml x = new Xml();
        if (c == null) {
            return x.toString();
        }
        // A campaign without an image sends neither image element (the app then goes to Home).
        boolean semImagem = blank(c.image);
        return x.leaf("Id", c.id).leaf("Image", semImagem ? null : store.image(c.image))
                .leaf("RetinaImage", semImagem ? null : store.image(c.image + "_2x"))
                .leaf("Title", c.title).toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
